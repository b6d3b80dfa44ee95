package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * Both fields are null until set; nothing here requires either one.
 */
public class DriverDetailReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/**
	 * 司机ID
	 */
	private String driverId;

	/**
	 * Spelled driverMoblie; the accessor names match that spelling, so rename them together.
	 */
	private String driverMoblie;

	/**
	 * @return the driverMoblie
	 */
	public String getDriverMoblie() {
		return driverMoblie;
	}

	/**
	 * @param driverMoblie
	 *            the driverMoblie to set
	 */
	public void setDriverMoblie(String driverMoblie) {
		this.driverMoblie = driverMoblie;
	}

	/**
	 * @return the driverId
	 */
	public String getDriverId() {
		return driverId;
	}

	/**
	 * @param driverId
	 *            the driverId to set
	 */
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

}
