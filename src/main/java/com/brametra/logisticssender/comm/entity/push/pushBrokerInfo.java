/*
 * Read-only holder for the push broker's address, user name and password; with no setters, values
 * arrive only through field-level deserialization.
 */
package com.brametra.logisticssender.comm.entity.push;

/**
 * 推送服务器(MQTT)的地址和账号，由 Gson 按字段名解析
 */
public class pushBrokerInfo {
	private String brokerUri; //推送服务器地址
	private String userName;
	private String password;

	public String getBrokerUri() {
		return brokerUri;
	}
	public String getUserName() {
		return userName;
	}
	public String getPassword() {
		return password;
	}
}
