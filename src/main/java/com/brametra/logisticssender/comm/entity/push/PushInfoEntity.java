/*
 * Holds the push details that travel with a message: an id, two integer type codes and the content
 * text, each stored and returned as given.
 */
package com.brametra.logisticssender.comm.entity.push;

/**
 * Description:消息推送的其他数据
 * */
public class PushInfoEntity {
	private String id = null;//推送标识id
	/**
	 * messageType and pushType are primitive ints, so they read 0 until set, while id and
	 * pushContent start null.
	 */
	private int messageType; //消息类型
	private int pushType; //推送类型
	private String pushContent = null;//推送内容
	
	public String getId() {
		return id;
	}
	
	public int getMessageType() {
		return messageType;
	}
	
	public String getPushContent() {
		return pushContent;
	}
	
	public int getPushType() {
		return pushType;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}
	
	
}
