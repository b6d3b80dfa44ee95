/*
 * Plain data holder for a driver update response. It carries a registration flag and a driver flag
 * as Short codes, plus driver id, version and a vehicle-driver id. Each field has a getter and
 * setter that store or return the value as given, with no checks or defaults, so unset fields stay
 * null.
 */
package com.alvebex.pltpsuper.my_car.listener;

public class DriverUpdateRsq {

	
	/**
	 * 0未注册
	 * 1已注册
	 */
	private Short isRegistor;
	
	
	/**
	 *  0非司机
	 *  1是司机
	 */
	private Short isMyDriver;
	
	/**
	 * 司机Id
	 */
	private String driverId;
	
	private String version;


	private String vehicleDriverId;
	/**
	 * Returns the boxed Short as stored, so a caller that unboxes it must handle null.
	 */
	public Short getIsRegistor() {
		return isRegistor;
	}

	public void setIsRegistor(Short isRegistor) {
		this.isRegistor = isRegistor;
	}

	public Short getIsMyDriver() {
		return isMyDriver;
	}

	public void setIsMyDriver(Short isMyDriver) {
		this.isMyDriver = isMyDriver;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public String getVehicleDriverId() {
		return vehicleDriverId;
	}

	public void setVehicleDriverId(String vehicleDriverId) {
		this.vehicleDriverId = vehicleDriverId;
	}

}
