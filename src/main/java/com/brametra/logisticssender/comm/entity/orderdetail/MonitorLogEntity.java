/*
 * One entry of an order's operation log: the text of the operation and when it happened, held in
 * OrderDetailData's monitorLog list.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;
import java.util.Date;

public class MonitorLogEntity implements Serializable{

	/**
	 * 操作日志
	 */
	private String operationContent;
	/**
	 * 操作时间
	 */
	private Date createTime;
	
	public Date getCreateTime() {
		return createTime;
	}
	public String getOperationContent() {
		return operationContent;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setOperationContent(String operationContent) {
		this.operationContent = operationContent;
	}
}
