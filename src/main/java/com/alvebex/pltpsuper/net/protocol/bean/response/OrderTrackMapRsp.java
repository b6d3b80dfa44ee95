/*
 * Declares no members beyond its version id and adds nothing to its base type.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 订单跟踪的汇总信息 (OrderTrackListRsp.orderTrackMap)；没有调用方读取它自己的字段，只带 BaseBeanRsp 的字段
 */
public class OrderTrackMapRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;
}
