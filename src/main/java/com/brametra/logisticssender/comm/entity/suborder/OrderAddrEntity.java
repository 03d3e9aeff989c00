/*
 * Describes one address of an order: its text, city, contact, position in a sequence, type code,
 * validity flag and coordinates labelled wgs84x and wgs84y. Values are stored and returned as
 * given, with no checks.
 */
package com.brametra.logisticssender.comm.entity.suborder;

/**
 * 订单地址实体类
 * */
public class OrderAddrEntity {

	private String ID;   //"ID": "唯一id",
	private String orderId;   //"订单id",
    private String addre;   //"地址",
    /**
     * Receiver name and phone start as empty strings, so they read non-null until a setter stores
     * null; the other fields start null.
     */
    private String receiver = "";   //"接待人姓名",
    private String receiverPhone = "";   //"接待人电话",
    /**
     * addreOrder and addrType are Integer wrappers with no default, so unboxing them before a set
     * throws a NullPointerException.
     */
    private Integer addreOrder;   //"地址顺序",
    private Integer addrType;   //"地址类型",
    /**
     * The coordinates are Double wrappers with no default, so they are null until set and must be
     * checked before arithmetic.
     */
    private Double wgs84x;  //地址wgs84x
    private Double wgs84y;  //地址wgs84y
    /**
     * The validity flag is held as a String rather than a boolean, so callers compare its text.
     */
    private String isUsefulAddr; //地址是否有效
    private String addressCity;//地址所在城市
    
	public Integer getAddrType() {
		return addrType;
	}
	public String getAddre() {
		return addre;
	}
	public Integer getAddreOrder() {
		return addreOrder;
	}
	public String getAddressCity() {
		return addressCity;
	}
	public String getID() {
		return ID;
	}
	public String getIsUsefulAddr() {
		return isUsefulAddr;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getReceiver() {
		return receiver;
	}
	public String getReceiverPhone() {
		return receiverPhone;
	}
	public Double getWgs84x() {
		return wgs84x;
	}
	public Double getWgs84y() {
		return wgs84y;
	}
	public void setAddrType(Integer addrType) {
		this.addrType = addrType;
	}
	public void setAddre(String addre) {
		this.addre = addre;
	}
	public void setAddreOrder(Integer addreOrder) {
		this.addreOrder = addreOrder;
	}
	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setIsUsefulAddr(String isUsefulAddr) {
		this.isUsefulAddr = isUsefulAddr;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}
	public void setWgs84x(Double wgs84x) {
		this.wgs84x = wgs84x;
	}
	public void setWgs84y(Double wgs84y) {
		this.wgs84y = wgs84y;
	}
    
}
