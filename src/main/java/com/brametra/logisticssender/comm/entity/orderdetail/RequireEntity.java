/*
 * Records the requirements attached to an order: ride-along and how many people, loading and
 * unloading help, carrying upstairs and to which floor, truck length, load, type and style, and
 * free-text extra requests. Values are Integer codes and numbers stored exactly as given.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;

public class RequireEntity implements Serializable{

	/**
	 * The yes/no requirements are Integer flags rather than booleans, so they can be null, and the
	 * meaning of each number is not fixed here.
	 */
	private Integer follow; //是否跟车
	private Integer carryLoad; //是否随车装卸
	private Integer carryUnload;
	
	/**
	 * coachLength and tonnage are whole-number Integers here, while AcceptDriverEntity stores the
	 * same quantities as Doubles.
	 */
	private Integer coachLength;//车长
	
	private Integer carryFloor;//是否需要跟车上楼
	private Integer tonnage;//载重
	private Integer truckType;//下单时的车型
	private String other;//特殊要求
	private Integer truckingType;//拖挂类型
	
	/**
	 * 跟车数量
	 */
	private Integer followNum;
	private Integer truckStyle;
	
	/**
	 * 楼层
	 */
	private Integer floorNum;

	/**
	 * floorNum and followNum are read back only as stored; nothing here ties floorNum to
	 * carryFloor or followNum to follow.
	 */
	public Integer getCarryFloor() {
		return carryFloor;
	}
	public Integer getCarryLoad() {
		return carryLoad;
	}
	public Integer getCarryUnload() {
		return carryUnload;
	}
	public Integer getCoachLength() {
		return coachLength;
	}
	public Integer getFloorNum() {
		return floorNum;
	}
	public Integer getFollow() {
		return follow;
	}
	public Integer getFollowNum() {
		return followNum;
	}
	public String getOther() {
		return other;
	}
	public Integer getTonnage() {
		return tonnage;
	}
	public Integer getTruckStyle() {
		return truckStyle;
	}
	public Integer getTruckType() {
		return truckType;
	}
	public Integer getTruckingType() {
		return truckingType;
	}
	public void setCarryFloor(Integer carryFloor) {
		this.carryFloor = carryFloor;
	}
	public void setCarryLoad(Integer carryLoad) {
		this.carryLoad = carryLoad;
	}
	public void setCarryUnload(Integer carryUnload) {
		this.carryUnload = carryUnload;
	}
	public void setCoachLength(Integer coachLength) {
		this.coachLength = coachLength;
	}
	public void setFloorNum(Integer floorNum) {
		this.floorNum = floorNum;
	}
	public void setFollow(Integer follow) {
		this.follow = follow;
	}
	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public void setTonnage(Integer tonnage) {
		this.tonnage = tonnage;
	}
	public void setTruckStyle(Integer truckStyle) {
		this.truckStyle = truckStyle;
	}
	public void setTruckType(Integer truckType) {
		this.truckType = truckType;
	}
	public void setTruckingType(Integer truckingType) {
		this.truckingType = truckingType;
	}
}
