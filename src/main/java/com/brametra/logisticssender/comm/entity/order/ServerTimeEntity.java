/*
 * Holds one Date, the server's current time, with a plain getter and setter.
 */
package com.brametra.logisticssender.comm.entity.order;

import java.util.Date;

/**
 * 服务器时间(systemTime)
 */
public class ServerTimeEntity {
	private Date systemTime; //服务器时间

	public Date getSystemTime() {
		return systemTime;
	}
	public void setSystemTime(Date systemTime) {
		this.systemTime = systemTime;
	}
}
