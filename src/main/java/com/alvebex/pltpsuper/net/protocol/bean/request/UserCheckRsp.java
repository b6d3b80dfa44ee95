/*
 * Response to the S100009 account check, read from the response body. isExist is a String flag, so
 * callers compare it with "1".equals(...) rather than treating it as a boolean. remark and phone
 * come with it, plus the inherited id, synId and version.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

/**
 * 账号检查应答 (S100009)
 */
public class UserCheckRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** "1" 账号已存在 */
	private String isExist;
	/** 提示信息 */
	private String remark;
	/** 手机号 */
	private String phone;

	public String getIsExist() {
		return isExist;
	}

	public void setIsExist(String isExist) {
		this.isExist = isExist;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
