package com.alvebex.pltpsuper.order.event;

import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.adapter.OrderAdapter;

/**
 * Holds an id with the order row and adapter it belongs to; fields stay null or 0 until set.
 */
public class ButtonBean {
	private int id;
	private String title;
	private OrderList orderList;
	private OrderAdapter adapter;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public OrderList getOrderList() {
		return orderList;
	}
	public void setOrderList(OrderList orderList) {
		this.orderList = orderList;
	}
	public OrderAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
}
