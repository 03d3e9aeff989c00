package com.brametra.logisticssender.comm.entity.order;

import java.io.Serializable;
import java.util.Date;

/**
 * 服务器时间(systemTime)
 */
public class ServerTimeEntity implements Serializable {
	private Date systemTime; //服务器时间

	public Date getSystemTime() {
		return systemTime;
	}
	public void setSystemTime(Date systemTime) {
		this.systemTime = systemTime;
	}
}
