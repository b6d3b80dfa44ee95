package com.alvebex.pltpsuper.user_info.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务一站对象
 */
@SuppressWarnings("serial")
public class ServerStations implements Serializable {

	/** 地址信息 */
	private String addressName = "";
	/** 城市服务一站的详细信息 */
	private List<ServerStation> serverStationList = null;

	/**
	 * @return the addressName
	 */
	public String getAddressName() {
		return addressName;
	}

	/**
	 * @param addressName
	 *            the addressName to set
	 */
	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	/**
	 * @return the serverStationList
	 */
	public List<ServerStation> getServerStationList() {
		// Starts as null and has no default list, unlike addressName. Callers check for null
		// before iterating.
		return serverStationList;
	}

	/**
	 * @param serverStationList
	 *            the serverStationList to set
	 */
	public void setServerStationList(List<ServerStation> serverStationList) {
		this.serverStationList = serverStationList;
	}

	/**
	 * Matches ServerStation's value. The numbers are compared per class, so sharing one has no
	 * effect.
	 */
	private static final long serialVersionUID = 7492110209741256694L;
}
