/*
 * Holds version-check data returned by the server: whether to update, a version code and time, a
 * download link, release notes and an update type. It implements Body and Serializable directly,
 * and every field starts as an empty string rather than null.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.Body;

import java.io.Serializable;

/**
 * @Description: (版本信息返回实体类)
 *
 */

public class VersionBeanRsp implements Body,Serializable{

    private static final long serialVersionUID = 4159193130810806853L;
    /**
     * Because of the empty-string defaults, a getter returns an empty string instead of null for
     * any field never set, unless a setter stores null explicitly. isUpdate is text, not a
     * boolean.
     */
    private String isUpdate="";//是否升级
    private String versionCode="";//版本ID
    private String versionTime="";//版本存在时间
    private String versionUrl="";//版本下载链接
    private String versionNote="";//版本升级描述
    private String type="";//更新类型

    public String getVersionCode() {
        return versionCode;
    }
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
    public String getIsUpdate() {
        return isUpdate;
    }
    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
    public String getVersionNote() {
        return versionNote;
    }
    public void setVersionNote(String versionNote) {
        this.versionNote = versionNote;
    }
    public String getVersionTime() {
        return versionTime;
    }
    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime;
    }
    public String getVersionUrl() {
        return versionUrl;
    }
    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
}
