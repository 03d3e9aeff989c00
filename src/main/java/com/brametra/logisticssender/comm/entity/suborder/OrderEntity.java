/*
 * Holds the main record of an order: shipper and driver ids, start and end addresses with
 * coordinates, route and distance, several integer codes, appointment and validity times, and
 * prices. The class only stores and returns values and computes nothing. Distance and the prices
 * are whatever the caller sets, and no field is derived from another.
 */
package com.brametra.logisticssender.comm.entity.suborder;

import java.util.Date;

/**
 * 订单实体类
 * */
public class OrderEntity {

	private String ID;   //"编号",
    private String shipperId;   //"货主id",
    private String driverId;   //"司机id",
    private String fromAddr;   //"出发地址",
    /**
     * Start and end coordinates are Double wrappers with no default, so they stay null until set,
     * unlike distance and the prices.
     */
    private Double fromWgs84x;   //"出发地wgs84x",
    private Double fromWgs84y;   //"出发地wgs84y",
    private String endAddr;   //"目的地",
    private Double endWgs84x;   //"目的地wgs84x",
    private Double endWgs84y;   //"目的地wgs84y",
    private Integer routeType;   //"路线",
    /**
     * distance, price and shipperPrice start at 0.0, so an order built without them reads as zero
     * rather than null.
     */
    private Double distance = 0.0;   //"距离",
    /**
     * nature, orderType, receiptType and routeType have no default and read null until set;
     * unboxing one before then throws a NullPointerException.
     */
    private Integer nature;   //"性质",
    private Integer orderType;   //"订单模式",
    /**
     * Both times are java.util.Date references stored as given, so a caller that later mutates the
     * same Date object changes this order's time too.
     */
    private Date appointmentTime;   //" 预约时间",
    private Date validTime;   //"有效时间",
    private Double price = 0.0;   //"运费",
    private Integer receiptType;   //"回单",
    /**
     * sourceType is a String that starts as "0", not an Integer, so comparisons against it must
     * use text.
     */
    private String sourceType = "0";   //"更改类型",
    /**
     * fromCity and endCity start as empty strings, so they are non-null until a setter stores
     * null.
     */
    private String fromCity = "";   //"始发地城市",
    private String endCity = "";   //"目的地城市",
    private Double shipperPrice = 0.0;   //"货主运费总额"
    /**
     * ticketType starts at 0 and is the only Integer code in this class with a default.
     */
    private Integer ticketType = 0;   //"发票类型"
	
    public Date getAppointmentTime() {
		return appointmentTime;
	}
	public Double getDistance() {
		return distance;
	}
	public String getDriverId() {
		return driverId;
	}
	public String getEndAddr() {
		return endAddr;
	}
	public String getEndCity() {
		return endCity;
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
	public String getID() {
		return ID;
	}
	public Integer getNature() {
		return nature;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public Double getPrice() {
		return price;
	}
	public Integer getReceiptType() {
		return receiptType;
	}
	public Integer getRouteType() {
		return routeType;
	}
	public String getShipperId() {
		return shipperId;
	}
	public Double getShipperPrice() {
		return shipperPrice;
	}
	public String getSourceType() {
		return sourceType;
	}
	public Integer getTicketType() {
		return ticketType;
	}
	public Date getValidTime() {
		return validTime;
	}
	public void setAppointmentTime(Date appointmentTime) {
		this.appointmentTime = appointmentTime;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}
	public void setEndCity(String endCity) {
		this.endCity = endCity;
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
	/**
	 * Assigns without this because the parameter iD differs in case from the field ID.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public void setNature(Integer nature) {
		this.nature = nature;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setReceiptType(Integer receiptType) {
		this.receiptType = receiptType;
	}
	public void setRouteType(Integer routeType) {
		this.routeType = routeType;
	}
	public void setShipperId(String shipperId) {
		this.shipperId = shipperId;
	}
	public void setShipperPrice(Double shipperPrice) {
		this.shipperPrice = shipperPrice;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public void setTicketType(Integer ticketType) {
		this.ticketType = ticketType;
	}
	public void setValidTime(Date validTime) {
		this.validTime = validTime;
	}
    
	
}
