/*
 * Holds a single result code named msg as text, so the outcome check is a string compare such as
 * "24".equals(getMsg()).
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 订单操作应答 (S300002)
 */
public class OrderTmsOperateRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 结果代码，"24" 表示操作未成功 */
	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
