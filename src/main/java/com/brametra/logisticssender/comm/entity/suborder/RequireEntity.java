/*
 * Holds the extra requirements of an order: a free-text summary, floor and follow-along counts,
 * loading and unloading options, and vehicle type, style, length, tonnage and handling codes. It
 * stores values through plain accessors and checks none of them. Negative counts or unrelated
 * combinations are therefore accepted as given.
 */
package com.brametra.logisticssender.comm.entity.suborder;

/**
 *要求实体类
 * */
public class RequireEntity {

	private String ID;   //"ID": "要求的唯一id",
    private String other;   //"摘要",
    /**
     * carryFloor, floorNum, follow, followNum, carryLoad and carryUnload all start at 0, so they
     * read as zero rather than null before any setter runs.
     */
    private Integer carryFloor = 0;   //"送货上楼",
    /**
     * floorNum is kept apart from carryFloor, and setting one does not change the other.
     */
    private Integer floorNum = 0;   //"楼层(整型)",
    private Integer follow = 0;   //"跟车",
    private Integer followNum = 0;   //"跟车数",
    /**
     * truckType, truckStyle, coachLength, tonnage and truckingType have no default and are null
     * until set, so unboxing them early throws a NullPointerException.
     */
    private Integer truckType;   //"车辆类型",
    private Integer truckStyle;   //"车辆形式",
    private Integer coachLength;   //"车长",  
    private Integer carryLoad = 0;   //"装货",
    private Integer carryUnload = 0;   //"卸货",
    private Integer tonnage;   //"吨位",
    private Integer truckingType;   //"搬运类型",
	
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
	public String getID() {
		return ID;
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
	/**
	 * Assigns without this because the parameter iD differs in case from the field ID.
	 */
	public void setID(String iD) {
		ID = iD;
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
