/*
 * Profile edit for S100011: member type, display name and an imageClass manifest. With imageClass
 * "headPicId:1", the request declares one picture of category headPicId alongside the other
 * fields.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 修改用户资料请求 (S100011)
 */
public class UserInfoModifyReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 会员类型 */
	private String memberType;
	/** 名称 */
	private String name;
	/** 上传图片的类别和个数，如 "headPicId:1" */
	private String imageClass;

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageClass() {
		return imageClass;
	}

	public void setImageClass(String imageClass) {
		this.imageClass = imageClass;
	}
}
