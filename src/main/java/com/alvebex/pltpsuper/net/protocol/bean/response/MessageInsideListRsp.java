/*
 * Wraps the message rows in a single list whose reference stays null until setList is called.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

/**
 * 站内消息列表应答 (S100016)
 */
public class MessageInsideListRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 消息列表 */
	private List<MessageInsideInfoRsp> list;

	public List<MessageInsideInfoRsp> getList() {
		return list;
	}

	public void setList(List<MessageInsideInfoRsp> list) {
		this.list = list;
	}
}
