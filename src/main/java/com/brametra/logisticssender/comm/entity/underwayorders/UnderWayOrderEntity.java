/*
 * Serializable record of one in-progress order, holding its route, state codes, timing, truck and
 * trucking mode, receipt flags, addresses and goods. Each field is written and read only through
 * its plain setter and getter, with no validation, so any code value passes through unchanged. The
 * boxed fields start as null, while the primitive truckType starts at 0.
 */
package com.brametra.logisticssender.comm.entity.underwayorders;

import java.io.Serializable;
import java.util.Date;

public class UnderWayOrderEntity implements Serializable {

    private String orderId;//订单id
    private Integer routeType;//0-短途；1-长途
    /**
     * Kept as a String even though its codes are numeric, so compare it with string values such as
     * "1", not integers; it uses a different code set from status.
     */
    private String acceptStatus;//	订单状态0：待接单；1：待跟车；2：已跟车；3：待装货；4：待送货；5：待交接；6：待卸货；30：已过期
    /**
     * Unlike acceptStatus this is an Integer and may be null when never set, so unboxing it into
     * an int comparison throws NullPointerException.
     */
    private Integer status;//订单状态， -1发单撤回 ，0已发单，1；接单；2；跟车；3；装货；4；送货交接；5；卸货；6；签收; 30接单超时，31；跟车超时，32装货 ；33送货，34签收
    /**
     * Nothing here sets it automatically; it holds whatever Date the caller passes.
     */
    private Date updatetime;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, unlike the other numeric
     * fields.
     */
    private int truckType;
    private Integer truckingType;//跟车方式：0-独立跟车；1-骑手跟车；,骑手派单，跟车汇报
    private Integer pushNum;//推单次数
    private Integer acceptNum;//接单次数
    private Date acceptTime;//   	当前状态-接单时间
    /**
     * Boxed Double: null means never set, while 0 carries the meaning noted alongside, so the two
     * cases need separate checks.
     */
    private Double distance;//接单距离：0表示非接单时
    private Date appointmentTime;//	预约跟车时间
    private Integer receiptType;//0-无回单;1-有回单
    private Integer receiptStatus;//0-正常;1-回单待确认;2-回单已做退货
    private String fromAddr;//出发地
    private String endAddr;//目的地
    private String goodsName;// 货物名称
    private Integer orderType;//0-小件；1-大票； 2-大票及小件
    private String requireOther;//额外要求
    /**
     * Getters return the stored references directly; Date objects are mutable, so changing a
     * returned Date alters this entity's state.
     */
    public Integer getAcceptNum() {
        return acceptNum;
    }

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public Date getAcceptTime() {
        return acceptTime;
    }

    public Date getAppointmentTime() {
        return appointmentTime;
    }

    public Double getDistance() {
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

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getPushNum() {
        return pushNum;
    }

    public Integer getReceiptStatus() {
        return receiptStatus;
    }

    public Integer getReceiptType() {
        return receiptType;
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

    public int getTruckType() {
        return truckType;
    }

    public Integer getTruckingType() {
        return truckingType;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setAcceptNum(Integer acceptNum) {
        this.acceptNum = acceptNum;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setAcceptTime(Date acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setAppointmentTime(Date appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setDistance(Double distance) {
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

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPushNum(Integer pushNum) {
        this.pushNum = pushNum;
    }

    public void setReceiptStatus(Integer receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setReceiptType(Integer receiptType) {
        this.receiptType = receiptType;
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

    /**
     * Takes a primitive int, so callers holding a nullable Integer must unbox it before calling.
     */
    public void setTruckType(int truckType) {
        this.truckType = truckType;
    }

    public void setTruckingType(Integer truckingType) {
        this.truckingType = truckingType;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
