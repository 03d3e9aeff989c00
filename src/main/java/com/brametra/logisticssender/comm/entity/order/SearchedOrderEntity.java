/*
 * Describes one order returned by a search, carrying both a completion time and a cancel time,
 * plus a rating. Its numeric fields are boxed, so any of them can be null when absent, and all
 * values pass through the setters unchanged.
 */
package com.brametra.logisticssender.comm.entity.order;

import java.io.Serializable;
import java.util.Date;

/****************
 * 订单查询实体类
 */
public class SearchedOrderEntity implements Serializable {
    private String orderId;
    /**
     * Unlike the int in the history entity, a null here marks a missing value; passing
     * getOrderType() where an int is expected unboxes it and throws NullPointerException when
     * null.
     */
    private Integer orderType;    //1 多对多 2 一对？
    private String goodsName;        // 货物类型
    private String fromAddr;        //开始地址
    private String endAddr;        //终点地址
    /**
     * Boxing lets an absent trucking type stay null instead of reading as 0, which the code
     * comment assigns to contract delivery.
     */
    private Integer truckingType;        //整车-1 合同配送0 零担1
    private Date appointmentTime;    //期望装车时间
    private Date completeTime;        //订单完成时间
    /**
     * Both this and completeTime may be set on one entity; nothing here keeps only one of them.
     */
    private Date cancelTime;
    private String requireOther;        //要求车型
    private Integer routeType;        //路由类型
    private Integer status;        //订单状态
    /**
     * Fractional, unlike the int distance of the history and invalid summaries; copying 12.7 into
     * those with intValue() yields 12.
     */
    private Double distance;
    /**
     * Null when the order has no rating; the Integer is returned as stored.
     */
    private Integer evaluationLevel;

    public Date getAppointmentTime() {
        return appointmentTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public Double getDistance() {
        return distance;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public Integer getEvaluationLevel() {
        return evaluationLevel;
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

    public void setAppointmentTime(Date appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public void setEvaluationLevel(Integer evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTruckingType(Integer truckingType) {
        this.truckingType = truckingType;
    }
}
