/*
 * Search criteria for an order query: paging, plus an optional order id, start and end addresses
 * and appointment time, each with a getter and setter.
 */
package com.brametra.logisticssender.comm.vo;

import java.util.Date;

/**
 * 运单查询条件(sorderSearch)
 */
public class OrderSearchVO {
	/**
	 * pageNo and pageSize are primitive ints, so they read 0 until set, while the filter fields
	 * stay null.
	 */
	private int pageNo;
	private int pageSize;
	private String orderId; //运单号
	private String fromAddr; //发货地
	private String endAddr; //到达地
	private Date appointmentTime; //预约时间

	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getFromAddr() {
		return fromAddr;
	}
	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}
	public String getEndAddr() {
		return endAddr;
	}
	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}
	public Date getAppointmentTime() {
		return appointmentTime;
	}
	public void setAppointmentTime(Date appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
}
