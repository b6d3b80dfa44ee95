package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class holding a table key, a version, creator and editor data and organisation IDs; User
 * extends it.
 */
public class IdEntity implements Serializable {
	/**
	 * Changing this value makes instances serialized with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 1956149403262185526L;

	/**
	 * 数据表主建
	 */
	private String id;

	/**
	 * 版本号
	 */
	protected Integer version = 1;

	/**
	 * 创建人
	 */
	protected String creatorId;

	/**
	 * 创建时间
	 */
	protected Date createDate;

	/**
	 * 编辑人
	 */
	protected String editorId;

	/**
	 * 编辑时间
	 */
	protected Date updateDate;

	/**
	 * 竖线隔开的orgId值+句点。如：2.3.7.10.
	 */
	protected String orgSeq;
	/**
	 * 组织机构ID
	 */
	protected String orgId;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 一般用于新增前设置
	 */
	public void setId(String id) {
		// id has no default and stays null until this is called.
		this.id = id;
	}

	/**
	 * @return the version
	 */
	public Integer getVersion() {
		// Starts at 1 on every new instance; as an Integer it may also be set to null.
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * @return the creatorId
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * @return the createDate
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * @return the editorId
	 */
	public String getEditorId() {
		return editorId;
	}

	/**
	 * @return the updateDate
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * @return the orgSeq
	 */
	public String getOrgSeq() {
		return orgSeq;
	}

	/**
	 * @return the orgId
	 */
	public String getOrgId() {
		return orgId;
	}

	/**
	 * @param creatorId
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * @param createDate
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * @param editorId
	 */
	public void setEditorId(String editorId) {
		this.editorId = editorId;
	}

	/**
	 * @param updateDate
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * @param orgSeq
	 */
	public void setOrgSeq(String orgSeq) {
		this.orgSeq = orgSeq;
	}

	/**
	 * @param orgId
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
