/*
 * Bundles a list of ConfigEntity items, one SceneryImageEntity and one VersionEntity into a single
 * object. Each part starts null, so readers must check it before use.
 */
package com.brametra.logisticssender.comm.entity.comfig;

import java.util.List;

public class CheckConfigData {
	
	/**
	 * The list is stored by reference, so edits through the getter change this object's contents.
	 */
	private List<ConfigEntity> configList = null;
	
	private SceneryImageEntity sceneryInfo = null;
	
	private VersionEntity versionInfo = null;

	public List<ConfigEntity> getConfigList() {
		return configList;
	}

	public SceneryImageEntity getSceneryInfo() {
		return sceneryInfo;
	}

	public VersionEntity getVersionInfo() {
		return versionInfo;
	}
	
	public void setConfigList(List<ConfigEntity> configList) {
		this.configList = configList;
	}

	public void setSceneryInfo(SceneryImageEntity sceneryInfo) {
		this.sceneryInfo = sceneryInfo;
	}

	public void setVersionInfo(VersionEntity versionInfo) {
		this.versionInfo = versionInfo;
	}

}
