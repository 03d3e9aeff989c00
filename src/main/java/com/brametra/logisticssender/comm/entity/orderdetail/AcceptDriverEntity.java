/*
 * Holds one driver's acceptance of an order: the driver's identity and contact details, the quoted
 * price and message, vehicle size and load, and extra fee amounts. Each field is a private value
 * set and read through a plain getter and setter pair, with no checks or derived values. It is
 * Serializable so it can travel inside an OrderDetailData list.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;
import java.util.Date;

/**
 * Wrapper types are used for the numeric fields so that null can mean a value was never supplied;
 * truckType is the one primitive.
 */
public class AcceptDriverEntity implements Serializable{

	/**
	 * 接单司机ID
	 */
	private String driverId;
	
	/**
	 * 接单价格
	 */
	private Double price;
	
	/**
	 * 留言信息
	 */
	private String proclaim;
	
	/**
	 * 接单时间
	 */
	private Date acceptTime;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 头像
	 */
	private String photo;
	/**
	 * 手机号码
	 */
	private String mobile;
	/**
	 * 司机等级
	 */
	private Integer userLevel;
	
	/**
	 * 车长
	 */
	private Double coachLength;
	
	/**
	 * 载重
	 */
	private Double tonnage;
	/**
	 * The truck number is kept as text, and its setter checks no format.
	 */
	private String truckNum;
	/**
	 * As a primitive int, truckType cannot be null and reads 0 until setTruckType is called, so 0
	 * cannot be told apart from "not set".
	 */
	private int truckType;
	/**
	 * 信誉度
	 */
	private Double creditLevel;
	/**
	 * 额外费用
	 */
	private Integer extraFee;
	/**
	 * 超时费
	 */
	private Integer timeoutFee;
	/**
	 * 过夜服务费
	 */
	private Integer nightFee;
	/**
	 * 状态
	 */
	private Integer status;
	
	
	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
	 * object's acceptance time.
	 */
	public Date getAcceptTime() {
		return acceptTime;
	}
	public Double getCoachLength() {
		return coachLength;
	}
	public Double getCreditLevel() {
		return creditLevel;
	}
	public String getDriverId() {
		return driverId;
	}
	/**
	 * The three fee fields are whole-number Integers, unlike price, which is a Double; arithmetic
	 * on them unboxes each one and throws NullPointerException if any is null.
	 */
	public Integer getExtraFee() {
		return extraFee;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public Integer getNightFee() {
		return nightFee;
	}
	public String getPhoto() {
		return photo;
	}
	public Double getPrice() {
		return price;
	}
	public String getProclaim() {
		return proclaim;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getTimeoutFee() {
		return timeoutFee;
	}
	public Double getTonnage() {
		return tonnage;
	}
	public String getTruckNum() {
		return truckNum;
	}
	public int getTruckType() {
		return truckType;
	}
	public Integer getUserLevel() {
		return userLevel;
	}
	public void setAcceptTime(Date acceptTime) {
		this.acceptTime = acceptTime;
	}
	public void setCoachLength(Double coachLength) {
		this.coachLength = coachLength;
	}
	public void setCreditLevel(Double creditLevel) {
		this.creditLevel = creditLevel;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public void setExtraFee(Integer extraFee) {
		this.extraFee = extraFee;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNightFee(Integer nightFee) {
		this.nightFee = nightFee;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setProclaim(String proclaim) {
		this.proclaim = proclaim;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTimeoutFee(Integer timeoutFee) {
		this.timeoutFee = timeoutFee;
	}
	public void setTonnage(Double tonnage) {
		this.tonnage = tonnage;
	}
	public void setTruckNum(String truckNum) {
		this.truckNum = truckNum;
	}
	public void setTruckType(int truckType) {
		this.truckType = truckType;
	}
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
}
