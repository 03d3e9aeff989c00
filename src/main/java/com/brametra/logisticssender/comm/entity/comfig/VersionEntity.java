/*
 * Plain record describing an app version: id, version name, numeric code, type, prompt text, OS,
 * app type, creation time and path. Every field is an object type and may be null, including the
 * three Integer fields.
 */
package com.brametra.logisticssender.comm.entity.comfig;

import java.util.Date;

public class VersionEntity {

	private String ID;
	
	/**
	 * versionNum is text, so ordering versions by it would be lexical; versionCode holds the
	 * numeric value.
	 */
	private String versionNum;
	
	private Integer versionCode;
	
	private Integer versionType;
	
	private String prompt;
	
	private String appOS;
	
	private Integer appType;
	
	/**
	 * The Date is stored and returned by reference, so mutating the object obtained from
	 * getCreateTime changes this entity's value too.
	 */
	private Date createTime;
	
	private String path;

	public String getAppOS() {
		return appOS;
	}

	public Integer getAppType() {
		return appType;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getID() {
		return ID;
	}

	public String getPath() {
		return path;
	}

	public String getPrompt() {
		return prompt;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public String getVersionNum() {
		return versionNum;
	}

	public Integer getVersionType() {
		return versionType;
	}

	public void setAppOS(String appOS) {
		this.appOS = appOS;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionNum(String versionNum) {
		this.versionNum = versionNum;
	}

	public void setVersionType(Integer versionType) {
		this.versionType = versionType;
	}

	
}
