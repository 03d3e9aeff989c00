/*
 * Describes one truck: its plate, a dictionary-coded type and body style, capacity figures, its
 * city and a list of pictures. Every field is set and read directly through accessors, with no
 * validation or unit conversion.
 */
package com.brametra.logisticssender.comm.entity.driverdetail;

import java.util.ArrayList;

/***********
 * 车的基本实体
 *
 */
public class TruckInfo {
    private String id;                //ID
    private String truckNum;        //车牌号
    private int truckType;            //类型：对应字典值
    private int truckStyle;            //厢型：对应字典值
    /**
     * Unset int fields read as 0 and unset doubles as 0.0, so a truck never given a tonnage
     * reports 0.0 rather than null.
     */
    private double tonnage;            //吨位：单位t
    private double cargoVolume;        //容积：单位m3
    private double coachLength;        //车长：单位m
    private String currentCity;    //所在城市
    /**
     * Null until setPicList runs; the getter hands back this same list, so adding a picture
     * through it changes this truck.
     */
    private ArrayList<DriverTruckPicEntity> picList;
    public double getCargoVolume() {
        return cargoVolume;
    }

    public double getCoachLength() {
        return coachLength;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getId() {
        return id;
    }

    public ArrayList<DriverTruckPicEntity> getPicList() {
        return picList;
    }

    public double getTonnage() {
        return tonnage;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public int getTruckStyle() {
        return truckStyle;
    }

    public int getTruckType() {
        return truckType;
    }

    public void setCargoVolume(double cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCoachLength(double coachLength) {
        this.coachLength = coachLength;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getPicList.
     */
    public void setPicList(ArrayList<DriverTruckPicEntity> picList) {
        this.picList = picList;
    }

    public void setTonnage(double tonnage) {
        this.tonnage = tonnage;
    }

    public void setTruckNum(String truckNum) {
        this.truckNum = truckNum;
    }

    public void setTruckStyle(int truckStyle) {
        this.truckStyle = truckStyle;
    }

    public void setTruckType(int truckType) {
        this.truckType = truckType;
    }


}
