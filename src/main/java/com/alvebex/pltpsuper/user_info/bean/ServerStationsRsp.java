/*
 * Response bean that adds to BaseBeanRsp a list of ServerStations, each holding one address name
 * and its station list.
 */
package com.alvebex.pltpsuper.user_info.bean;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

import java.util.List;

/**
 * 功能描述: 服务一站回应对象
 * 
 */
public class ServerStationsRsp extends BaseBeanRsp {

	/** 城市服务一站信息 */
	private List<ServerStations> serverStations;

	/**
	 * @return the serverStations
	 */
	public List<ServerStations> getServerStations() {
		// Null until set; no empty list is substituted.
		return serverStations;
	}

	/**
	 * @param serverStations
	 *            the serverStations to set
	 */
	public void setServerStations(List<ServerStations> serverStations) {
		this.serverStations = serverStations;
	}

	private static final long serialVersionUID = -8036411048982400424L;
}
