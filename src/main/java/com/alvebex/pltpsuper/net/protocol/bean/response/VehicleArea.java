/*
 * Declares only its version id and inherits everything else.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 车辆的经营区域 (Vehicle.areaList)；没有调用方读取区域自己的字段，只带 BaseBeanRsp 的字段
 */
public class VehicleArea extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;
}
