/*
 * A receive-page listing plus grab time, call count and the shipper's phone; every other field and
 * accessor is inherited from ReceivesGoodsListResponse.
 */
package com.pelmelix.core.net.model.goods.response;

/**
 * 已抢的一条货源：货源各项同接活货源，另有抢货时间、拨打次数和货主电话
 */
public class GrabbedResponse extends ReceivesGoodsListResponse {

	/** 抢货时间（毫秒） */
	private Long grabTime;
	/** 拨打次数 */
	private Integer callCount;
	/** 货主电话 */
	private String telephone;

	/**
	 * Boxed Long, so it is null when the grab time is absent.
	 */
	public Long getGrabTime() {
		return grabTime;
	}

	public void setGrabTime(Long grabTime) {
		this.grabTime = grabTime;
	}

	public Integer getCallCount() {
		return callCount;
	}

	public void setCallCount(Integer callCount) {
		this.callCount = callCount;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
