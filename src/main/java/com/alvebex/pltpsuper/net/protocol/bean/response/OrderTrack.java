/*
 * Holds one track record as two strings. The time is a millisecond count in text, so
 * Long.parseLong("60000") gives one minute past the epoch, and null or non-numeric text throws
 * NumberFormatException.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 订单跟踪记录
 */
public class OrderTrack extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 处理信息 */
	private String handleMsg;
	/** 操作时间，毫秒数 */
	private String operateDate;

	public String getHandleMsg() {
		return handleMsg;
	}

	public void setHandleMsg(String handleMsg) {
		this.handleMsg = handleMsg;
	}

	public String getOperateDate() {
		return operateDate;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}
}
