/*
 * Summarises one invalid order with the same route, goods and code fields as a finished order, but
 * carries arrival and cancellation times instead of a completion time and has no rating. Values
 * are set and read directly with no checks.
 */
package com.brametra.logisticssender.comm.entity.invalidorder;

import java.io.Serializable;
import java.util.Date;

/*****************
 * 无效订单的数据实体，有取消，超时的
 */
public class OrderInvalidSimpleInfoEntity implements Serializable {
    private String orderId;
    private int orderType;    //1 多对多 2 一对？
    private String goodsName;        // 货物类型
    private String fromAddr;        //开始地址
    private String endAddr;        //终点地址
    /**
     * As an int this reads 0 when never set, which matches the contract-delivery code, so an unset
     * value cannot be told apart from that case.
     */
    private int truckingType;        //整车-1 合同配送0 零担1
    private Date appointmentTime;    //期望装车时间
    /**
     * The Date getters here return the stored instances, so changing a returned Date changes this
     * entity too.
     */
    private Date arriveTime;    //到达时间
    /**
     * Null until setCancelTime is called; no code here fills it from the status or any other
     * field.
     */
    private Date cancelTime;        //订单取消时间
    private String requireOther;        //要求车型
    private int routeType;        //路由类型
    /**
     * Status and route type are plain ints whose meanings come from codes not defined here; 0 is
     * also their unset value.
     */
    private int status;        //订单状态
    /**
     * Stored as an int, unlike the Double distance of a searched order, so 8.6 cast into it
     * becomes 8.
     */
    private int distance;

    public Date getAppointmentTime() {
        return appointmentTime;
    }

    public Date getArriveTime() {
        return arriveTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public int getDistance() {
        return distance;
    }

    public String getEndAddr() {
        return endAddr;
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

    public void setArriveTime(Date arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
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
