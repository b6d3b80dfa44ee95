/*
 * Wraps the order rows in one list. Unlike the driver list reply it carries no total count, and
 * the list stays null until setList is called.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

/**
 * 订单列表应答 (S300000 / S300004)
 */
public class OrderListRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 订单列表 */
	private List<OrderList> list;

	public List<OrderList> getList() {
		return list;
	}

	public void setList(List<OrderList> list) {
		this.list = list;
	}
}
