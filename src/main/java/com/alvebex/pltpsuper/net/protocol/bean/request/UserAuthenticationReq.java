/*
 * Fields for user authentication, sent as a form upload with one certificate image. Which fields
 * apply depends on memberType: "2" (individual) uses idCard and telephone, and "1" (enterprise)
 * uses companyAddress and city. Nothing here enforces that split. imageClass declares the single
 * image as category:count, for example idCardImg:1.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 用户认证请求 (ProtocolDef.USER_AUTHENTICATION, 表单上传, 随附一张证件图片)
 */
public class UserAuthenticationReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 会员类型: "1" 企业, "2" 个人 */
	private String memberType;
	/** 身份证号 (个人) */
	private String idCard;
	/** 联系电话 (个人) */
	private String telephone;
	/** 公司地址 (企业) */
	private String companyAddress;
	/** 所在城市 (企业) */
	private String city;
	/** 上传图片的类别和个数，如 "idCardImg:1" 或 "licenseImg:1" */
	private String imageClass;

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getImageClass() {
		return imageClass;
	}

	public void setImageClass(String imageClass) {
		this.imageClass = imageClass;
	}
}
