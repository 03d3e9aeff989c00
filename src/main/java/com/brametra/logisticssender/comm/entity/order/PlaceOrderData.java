/*
 * Holds the one value returned after placing an order: the new order's id.
 */
package com.brametra.logisticssender.comm.entity.order;

/**
 * 下单(placeOrder)返回的数据
 */
public class PlaceOrderData {
	private String orderId; //新运单号

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
