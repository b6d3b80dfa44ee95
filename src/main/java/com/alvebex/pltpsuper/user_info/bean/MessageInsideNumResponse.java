/*
 * Response bean adding three string fields, a message id, an update status and an unread count, to
 * the BaseBeanRsp base; each has a plain getter and setter.
 */
package com.alvebex.pltpsuper.user_info.bean;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

public class MessageInsideNumResponse extends BaseBeanRsp {
	
	/** 用户信息id */
	private String messageInsideId;
	/** 修改状态 */
	private String updateStatus;
	/** 已读未读 */
	private String unReadNum;

	public String getMessageInsideId() {
		return messageInsideId;
	}

	public void setMessageInsideId(String messageInsideId) {
		this.messageInsideId = messageInsideId;
	}

	public String getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(String updateStatus) {
		this.updateStatus = updateStatus;
	}

	/**
	 * The count is kept as text; callers must parse it to use it as a number.
	 */
	public String getUnReadNum() {
		return unReadNum;
	}

	public void setUnReadNum(String unReadNum) {
		this.unReadNum = unReadNum;
	}

}
