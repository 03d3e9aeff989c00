/*
 * Serializable holder for the logged-in shipper's profile, with one getter and setter per field,
 * so the whole object can be written to a cache and read back.
 */
package com.brametra.logisticssender.comm.entity.userinfo;

import java.io.Serializable;

/**
 * 登录货主的基本资料，缓存在 CacheUtils 的 "ShipperBaseInfoEntity" 键下
 */
public class ShipperBaseInfoEntity implements Serializable {
	/**
	 * mobile has no counterpart in LoginAuthenticationData.User, so it does not come from that
	 * object.
	 */
	private String mobile; //手机号
	private String name; //姓名
	private String photo; //头像(图片服务器相对路径)
	private String address; //地址
	private String company; //公司
	/**
	 * Boxed, so an unknown level stays null; the setter does not check the range.
	 */
	private Integer userLevel; //用户等级 0-5
	private Double userScore; //积分

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public Integer getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}
	public Double getUserScore() {
		return userScore;
	}
	public void setUserScore(Double userScore) {
		this.userScore = userScore;
	}
}
