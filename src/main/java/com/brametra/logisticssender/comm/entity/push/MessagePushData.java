/*
 * Holds one pushed message as three parts, the message data, the order summary and the push
 * settings, each set and read through plain accessors with no checks, so any part may be null
 * until set.
 */
package com.brametra.logisticssender.comm.entity.push;

/**
 * Description:接收推动消息的实体
 * */
public class MessagePushData {

	private MessageInfoEntity messageInfo;
	private OrderBaseInfoEntity orderInfo;
	private PushInfoEntity pushInfo;
	
	public MessageInfoEntity getMessageInfo() {
		return messageInfo;
	}
	
	public OrderBaseInfoEntity getOrderInfo() {
		return orderInfo;
	}
	
	public PushInfoEntity getPushInfo() {
		return pushInfo;
	}
	
	public void setMessageInfo(MessageInfoEntity messageInfo) {
		this.messageInfo = messageInfo;
	}
	
	public void setOrderInfo(OrderBaseInfoEntity orderInfo) {
		this.orderInfo = orderInfo;
	}
	
	public void setPushInfo(PushInfoEntity pushInfo) {
		this.pushInfo = pushInfo;
	}
	
}
