package com.pelmelix.pltpsuper.bean.response;

import com.pelmelix.pltpsuper.order.OrderAdapter;

/**
 * Holds an id with the response and adapter it belongs to; fields stay null or 0 until set.
 */
public class ButtonBean {
	private int id;
	private OrderDriverPageResponse response;
	private OrderAdapter adapter;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public OrderDriverPageResponse getResponse() {
		return response;
	}
	public void setResponse(OrderDriverPageResponse response) {
		this.response = response;
	}
	public OrderAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
}
