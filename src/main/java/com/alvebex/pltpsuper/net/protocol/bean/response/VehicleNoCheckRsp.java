/*
 * Holds one text flag. Only "0" has a stated meaning, so test it with "0".equals(getIsExist()).
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 车牌号重复检查应答 (S400004)
 */
public class VehicleNoCheckRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** "0" 车牌号可用 */
	private String isExist;

	public String getIsExist() {
		return isExist;
	}

	public void setIsExist(String isExist) {
		this.isExist = isExist;
	}
}
