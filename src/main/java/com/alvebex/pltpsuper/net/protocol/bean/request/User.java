package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * PLTP_USER 数据表映射表
 */
public class User extends IdEntity {
	/**
	 * Changing this makes previously serialized User instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7160982260105898755L;

	/**
	 * 用户登录名
	 */
	private String loginName;

	/**
	 * 密码
	 */
	private String password;
	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 固话
	 */
	private String phone;
	/**
	 * 用户类型: 0平台管理，1最高管理员, 2二级管理员,3企业用户, 4司机 (为了做用户禁用）
	 */
	private Short userType;
	/**
	 * 用户状态: 0等待审核(是否帐号注册错误待修改), 1正常2企业暂注册,3审核删除
	 */
	private Short status;
	/**
	 * 未通过原因,从增加个推推送管理开始，冗余用户名称,用户名称是在审核成功即创建企业 时取得组织机构名称。
	 */
	private String rejectReason;
	/**
	 * 默认登录密码，从增加个推推送管理开始，作为企业注册时选择的密码，作为审核时给换手机 的人员发短信提醒其密码。
	 */
	private String defaultPwd;
	/**
	 * 密码强度,前端传，数据库存枚举值编号： 1、弱 2、中 3、强 4、极 5、超
	 */
	private Short pwdStrength;
	/**
	 * 个人审核状态（企业）
	 */
	private Short perCheckStatus;
	/**
	 * 企业审核状态（企业）
	 */
	private Short comCheckStatus;

	/**
	 * 用户名称(姓名)
	 */
	private String name;

	public String getLoginName() {
		return loginName;
	}

	public String getPassword() {
		return password;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPhone() {
		return phone;
	}

	public Short getUserType() {
		return userType;
	}

	/**
	 * Returns a boxed Short that may be null; unboxing it to short then throws
	 * NullPointerException.
	 */
	public Short getStatus() {
		return status;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Codes 0 to 4 per the field comment; 4 is drivers, and null is accepted.
	 */
	public void setUserType(Short userType) {
		this.userType = userType;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	/**
	 * @return the rejectReason
	 */
	public String getRejectReason() {
		return rejectReason;
	}

	/**
	 * @param rejectReason
	 *            the rejectReason to set
	 */
	public void setRejectReason(String rejectReason) {
		// Per the field comment this may also hold a redundant copy of the user name.
		this.rejectReason = rejectReason;
	}

	/**
	 * @return the defaultPwd
	 */
	public String getDefaultPwd() {
		return defaultPwd;
	}

	/**
	 * @param defaultPwd
	 *            the defaultPwd to set
	 */
	public void setDefaultPwd(String defaultPwd) {
		// Per the field comment, this password is also sent by SMS as a reminder at review time.
		this.defaultPwd = defaultPwd;
	}

	/**
	 * @return the pwdStrength
	 */
	public Short getPwdStrength() {
		return pwdStrength;
	}

	/**
	 * @param pwdStrength
	 *            the pwdStrength to set
	 */
	public void setPwdStrength(Short pwdStrength) {
		// Codes 1 to 5 from weak upward, chosen by the front end and stored as the number.
		this.pwdStrength = pwdStrength;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the perCheckStatus
	 */
	public Short getPerCheckStatus() {
		return perCheckStatus;
	}

	/**
	 * @param perCheckStatus the perCheckStatus to set
	 */
	public void setPerCheckStatus(Short perCheckStatus) {
		this.perCheckStatus = perCheckStatus;
	}

	/**
	 * @return the comCheckStatus
	 */
	public Short getComCheckStatus() {
		return comCheckStatus;
	}

	/**
	 * @param comCheckStatus the comCheckStatus to set
	 */
	public void setComCheckStatus(Short comCheckStatus) {
		this.comCheckStatus = comCheckStatus;
	}

}
