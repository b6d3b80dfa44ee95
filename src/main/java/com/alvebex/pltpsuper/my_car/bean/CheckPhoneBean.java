/*
 * Plain holder that pairs a phone number with the driver detail response found for it; both fields
 * start null and are set independently through setters with no checks.
 */
package com.alvebex.pltpsuper.my_car.bean;

import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;

/**
 * 司机手机号检查结果：手机号和查询到的司机详情
 */
public class CheckPhoneBean {

	/** 手机号 */
	private String phoneNumber;
	/** 司机详情 */
	private DriverDetailRsp driverDRsp;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public DriverDetailRsp getDriverDRsp() {
		return driverDRsp;
	}

	public void setDriverDRsp(DriverDetailRsp driverDRsp) {
		this.driverDRsp = driverDRsp;
	}
}
