/*
 * Wraps one page of driver rows with a total count. totalNum is a primitive int and reads 0 when
 * never set, while the list reference stays null until set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

/**
 * 司机列表应答 (S410000)
 */
public class DriverListRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 总条数 */
	private int totalNum;
	/** 司机列表 */
	private List<DriverList> driverList;

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public List<DriverList> getDriverList() {
		return driverList;
	}

	public void setDriverList(List<DriverList> driverList) {
		this.driverList = driverList;
	}
}
