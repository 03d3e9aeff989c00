/*
 * Carries the core facts of one order: start and end coordinates and addresses, appointment and
 * validity times, distance, route and source type, the shipper's price, each fee, and the order
 * and receipt status codes. Every field has a plain getter and setter with no validation or
 * derived value. In particular, no total is computed from the fee fields. Numeric fields are all
 * wrapper types, so null marks a value that was not filled in.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;
import java.util.Date;

public class OrderInfoEntity implements Serializable{

	/**********起始点信息***********/
	
	private Double fromWgs84x;
	/**
	 * Each end point is an x/y coordinate pair of nullable Doubles; nothing here checks their
	 * range or converts between systems.
	 */
	private Double fromWgs84y;
	private String fromAddr;
	/**
	 * Only the start point has a city field; the end point is given by its address and coordinates
	 * alone.
	 */
	private String fromCity;

	
	/**************结束点信息*****************/
	
	private Double endWgs84x;
	private Double endWgs84y;
	private String endAddr;
	
	private Date appointmentTime;//预约时间
	private Double roadFee;      //高速费
	
	private Double distance;     //距离
	/**
	 * The source type is free text, unlike the Integer status and type codes below.
	 */
	private String sourceType;   //运单来源
	
	private Double baseFee;      //基本运费
	private Double parkingFee;   //停车费
	
	private Double handingFee;   //装卸费
	
	private Double timeoutFee;   //超时费
	
	/**
	 * Status codes are plain Integers with no enumeration or range check here.
	 */
	private Integer status;      //运单状态
	
	private String orderId;
	
	private Double otherFee;     //其他费用
	private Integer routeType;    //路线类型
	/**
	 * surplusTime is a String, so remaining time is stored as supplied text rather than computed
	 * from appointmentTime or validTime.
	 */
	private String surplusTime;  //剩余时间
	private Double shipperPrice; //货主定价
	private Integer receiptType; //回执模式
	private Integer receiptStatus; //回执状态
	private Date validTime;
	
	/**
	 * Date getters return the stored object, not a copy; changing it changes this order.
	 */
	public Date getAppointmentTime() {
		return appointmentTime;
	}
	public Double getBaseFee() {
		return baseFee;
	}
	public Double getDistance() {
		return distance;
	}
	public String getEndAddr() {
		return endAddr;
	}
	public Double getEndWgs84x() {
		return endWgs84x;
	}
	public Double getEndWgs84y() {
		return endWgs84y;
	}
	public String getFromAddr() {
		return fromAddr;
	}
	public String getFromCity() {
		return fromCity;
	}
	public Double getFromWgs84x() {
		return fromWgs84x;
	}
	public Double getFromWgs84y() {
		return fromWgs84y;
	}
	public Double getHandingFee() {
		return handingFee;
	}
	public String getOrderId() {
		return orderId;
	}
	public Double getOtherFee() {
		return otherFee;
	}
	public Double getParkingFee() {
		return parkingFee;
	}
	public Integer getReceiptStatus() {
		return receiptStatus;
	}
	public Integer getReceiptType() {
		return receiptType;
	}
	public Double getRoadFee() {
		return roadFee;
	}
	public Integer getRouteType() {
		return routeType;
	}
	public Double getShipperPrice() {
		return shipperPrice;
	}
	public String getSourceType() {
		return sourceType;
	}
	public Integer getStatus() {
		return status;
	}
	public String getSurplusTime() {
		return surplusTime;
	}
	/**
	 * This timeoutFee is a Double, while AcceptDriverEntity keeps its timeout fee as an Integer,
	 * so comparing the two needs a conversion.
	 */
	public Double getTimeoutFee() {
		return timeoutFee;
	}
	public Date getValidTime() {
		return validTime;
	}
	public void setAppointmentTime(Date appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public void setBaseFee(Double baseFee) {
		this.baseFee = baseFee;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}
	public void setEndWgs84x(Double endWgs84x) {
		this.endWgs84x = endWgs84x;
	}
	public void setEndWgs84y(Double endWgs84y) {
		this.endWgs84y = endWgs84y;
	}
	public void setFromAddr(String fromAddr) {
		this.fromAddr = fromAddr;
	}
	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}
	public void setFromWgs84x(Double fromWgs84x) {
		this.fromWgs84x = fromWgs84x;
	}
	public void setFromWgs84y(Double fromWgs84y) {
		this.fromWgs84y = fromWgs84y;
	}
	public void setHandingFee(Double handingFee) {
		this.handingFee = handingFee;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOtherFee(Double otherFee) {
		this.otherFee = otherFee;
	}
	public void setParkingFee(Double parkingFee) {
		this.parkingFee = parkingFee;
	}
	public void setReceiptStatus(Integer receiptStatus) {
		this.receiptStatus = receiptStatus;
	}
	public void setReceiptType(Integer receiptType) {
		this.receiptType = receiptType;
	}
	public void setRoadFee(Double roadFee) {
		this.roadFee = roadFee;
	}
	public void setRouteType(Integer routeType) {
		this.routeType = routeType;
	}
	public void setShipperPrice(Double shipperPrice) {
		this.shipperPrice = shipperPrice;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setSurplusTime(String surplusTime) {
		this.surplusTime = surplusTime;
	}
	public void setTimeoutFee(Double timeoutFee) {
		this.timeoutFee = timeoutFee;
	}
	public void setValidTime(Date validTime) {
		this.validTime = validTime;
	}
}
