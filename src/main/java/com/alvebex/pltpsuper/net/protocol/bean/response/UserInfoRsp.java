/*
 * Holds a user's profile as four strings with getter and setter pairs.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 用户资料应答 (S100010)
 */
public class UserInfoRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private String userId;
	/** 名称 */
	private String name;
	/** 头像地址 */
	private String headPicId;
	/** 会员类型：1 公司、2 个人 */
	private String memberType;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPicId() {
		return headPicId;
	}

	public void setHeadPicId(String headPicId) {
		this.headPicId = headPicId;
	}

	/**
	 * The type codes are text, so test "1".equals(...) or "2".equals(...). Null or any other value
	 * matches neither and needs its own branch.
	 */
	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
}
