/*
 * Response body holding a list of OrderTrack entries, an OrderTrackMapRsp, a total count and an
 * allViewLen string, each set and read through plain accessors.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.Body;

import java.io.Serializable;
import java.util.List;

public class OrderTrackListRsp implements Body, Serializable{

	/** 序列号 */
	private static final long serialVersionUID = 1L;

	private List<OrderTrack> orderTrackList;
	
	private String allViewLen;
	
	private OrderTrackMapRsp orderTrackMap;
	
	/**
	 * totalNum is a primitive int, so it reads 0 when never set, while the list, the map and
	 * allViewLen stay null.
	 */
	private int totalNum;

	public List<OrderTrack> getOrderTrackList() {
		return orderTrackList;
	}

	public void setOrderTrackList(List<OrderTrack> orderTrackList) {
		this.orderTrackList = orderTrackList;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public OrderTrackMapRsp getOrderTrackMap() {
		return orderTrackMap;
	}

	public void setOrderTrackMap(OrderTrackMapRsp orderTrackMap) {
		this.orderTrackMap = orderTrackMap;
	}

	public String getAllViewLen() {
		return allViewLen;
	}

	public void setAllViewLen(String allViewLen) {
		this.allViewLen = allViewLen;
	}
}
