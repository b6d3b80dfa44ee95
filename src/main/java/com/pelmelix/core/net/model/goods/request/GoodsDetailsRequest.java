/*
 * Carries only the cargo ID in its body; the address goes in the inherited OPERATION_CODE.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 货源详情请求
 */
public class GoodsDetailsRequest extends PLTPRequest {

	/** 货源ID */
	private String cargoId;

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}
}
