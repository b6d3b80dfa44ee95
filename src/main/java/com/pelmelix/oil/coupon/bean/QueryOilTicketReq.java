/*
 * Adds two optional coupon filters to the paged request, which already carries the user id;
 * CouponListActivity sends it with both filters unset.
 */
package com.pelmelix.oil.coupon.bean;

import com.pelmelix.oil.oil_data.bean.OilPageReq;

/**
 * 优惠券查询请求
 */
public class QueryOilTicketReq extends OilPageReq {

	private static final long serialVersionUID = 1L;

	/** 充值金额：只查可用于该金额的券，为空时不限 */
	private String rechargeMoney;
	/** 券状态：1 未使用 2 已使用 3 已过期，为空时全部 */
	private String status;

	public String getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(String rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	/**
	 * Held as a string code, like the ticket status in responses.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
