/*
 * Carries the summary of a new order sent with a push message: ids, addresses, time, goods and
 * type codes. Each value sits in its own field and is read or written through plain accessors. It
 * implements Serializable, so its fields take part in Java serialization of the object.
 */
package com.brametra.logisticssender.comm.entity.push;

import java.io.Serializable;
import java.util.Date;

/**
 * 推送message--新单实体类
 *
 */
public class OrderBaseInfoEntity implements Serializable{
	private String orderId; //订单id
	private String fromAddr;//发货地
	private String endAddr; //到达地
	private Date appointmentTime; //预约时间
	private String goodsName; //货物名称
	/**
	 * The type codes and status are Integer wrappers with no default, so they stay null until set,
	 * and unboxing one to int before then throws a NullPointerException.
	 */
	private Integer routeType; //路线类别
	private Integer orderType; //订单类型
	private Integer status; //状态
	private String requireOther; //摘要
	private Integer truckingType; //配送的车辆类型
	/**
	 * distance also has no default and reads null until set.
	 */
	private Double distance; //距离
	
	/**
	 * Starts false for each new instance and changes only through setShowed.
	 */
	private boolean isShowed = false;

	public Date getAppointmentTime() {
		return appointmentTime;
	}

	public Double getDistance() {
		return distance;
	}

	public String getEndAddr() {
		return endAddr;
	}

	public String getFromAddr() {
		return fromAddr;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getOrderId() {
		return orderId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public String getRequireOther() {
		return requireOther;
	}

	public Integer getRouteType() {
		return routeType;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getTruckingType() {
		return truckingType;
	}

	/**
	 * Stores the given Date reference as is, so later changes to that Date object show through
	 * getAppointmentTime.
	 */
	public void setAppointmentTime(Date appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}

	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setRequireOther(String requireOther) {
		this.requireOther = requireOther;
	}

	public void setRouteType(Integer routeType) {
		this.routeType = routeType;
	}

	public void setShowed(boolean isShowed) {
		this.isShowed = isShowed;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTruckingType(Integer truckingType) {
		this.truckingType = truckingType;
	}
}
