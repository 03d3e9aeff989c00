/*
 * Summarises one finished order: its addresses, goods, trucking and route codes, status, expected
 * loading and completion times, distance and rating. Fields are set and read directly with no
 * checks, and the two Date fields are stored and returned as the same objects.
 */
package com.brametra.logisticssender.comm.entity.finishorder;

import java.io.Serializable;
import java.util.Date;

/***************
 * 历史订单条目数据单元
 *
 */
public class OrderHistorySimpleInfoEntity implements Serializable {
    private String orderId;
    private int orderType;    //1 多对多 2 一对？
    private String goodsName;        // 货物类型
    private String fromAddr;        //开始地址
    private String endAddr;        //终点地址
    /**
     * Because this is an int, an entry never given a trucking type reads 0, the same value the
     * code comment gives for contract delivery.
     */
    private int truckingType;        //整车-1 合同配送0 零担1
    /**
     * The getter returns this Date instance itself, so calling setTime on the result alters the
     * stored appointment time.
     */
    private Date appointmentTime;    //期望装车时间
    private Date completeTime;        //订单完成时间
    private String requireOther;        //要求车型
    private int routeType;        //路由类型
    private int status;        //订单状态
    /**
     * Whole-number distance with no unit shown; a fractional value such as 12.7 from the Double
     * distance of a searched order must be converted first, and a cast gives 12.
     */
    private int distance;
    /**
     * Boxed, unlike the other numbers, so it can be null for an order without a rating; unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer evaluationLevel;

    public Date getAppointmentTime() {
        return appointmentTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public int getDistance() {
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

    public int getOrderType() {
        return orderType;
    }

    public String getRequireOther() {
        return requireOther;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getStatus() {
        return status;
    }

    public int getTruckingType() {
        return truckingType;
    }

    public void setAppointmentTime(Date appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public void setDistance(int distance) {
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

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRequireOther(String requireOther) {
        this.requireOther = requireOther;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTruckingType(int truckingType) {
        this.truckingType = truckingType;
    }
}
