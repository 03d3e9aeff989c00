/*
 * Plain holder for one driver's profile and position, with a getter and setter for each field.
 */
package com.brametra.logisticssender.comm.entity.driverdetail;

import java.util.Date;

/**
 * 司机基础信息
 */
public class DriverEntity {
	private String name; //姓名
	private String photo; //头像
	/**
	 * Level and credit are boxed, so a missing value reads as null, not 0.
	 */
	private Integer userLevel; //等级
	private Date createTime; //注册时间
	private Double creditLevel; //信用星级
	/**
	 * Coordinates are boxed Doubles, so a driver with no reported position keeps both as null
	 * rather than 0,0.
	 */
	private Double wgs84x; //经度
	private Double wgs84y; //纬度

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public Integer getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Double getCreditLevel() {
		return creditLevel;
	}
	public void setCreditLevel(Double creditLevel) {
		this.creditLevel = creditLevel;
	}
	public Double getWgs84x() {
		return wgs84x;
	}
	public void setWgs84x(Double wgs84x) {
		this.wgs84x = wgs84x;
	}
	public Double getWgs84y() {
		return wgs84y;
	}
	public void setWgs84y(Double wgs84y) {
		this.wgs84y = wgs84y;
	}
}
