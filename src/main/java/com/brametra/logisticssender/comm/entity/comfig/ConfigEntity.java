/*
 * One configuration entry: the module it belongs to, its code, its current value and a default
 * value, all Strings and all null until set. Nothing here chooses between configVal and
 * defaultVal; callers decide which one applies.
 */
package com.brametra.logisticssender.comm.entity.comfig;

public class ConfigEntity {

	private String appModule = null;
	
	private String configCode = null;
	
	private String configVal = null;
	
	private String defaultVal = null;

	public String getAppModule() {
		return appModule;
	}

	public String getConfigCode() {
		return configCode;
	}

	public String getConfigVal() {
		return configVal;
	}

	public String getDefaultVal() {
		return defaultVal;
	}

	public void setAppModule(String appModule) {
		this.appModule = appModule;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public void setConfigVal(String configVal) {
		this.configVal = configVal;
	}

	public void setDefaultVal(String defaultVal) {
		this.defaultVal = defaultVal;
	}
	
}
