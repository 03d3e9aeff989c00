/*
 * Plain holder for one notice, with its id, title, body text and creation time, each with a getter
 * and setter.
 */
package com.brametra.logisticssender.comm.entity.notices;

import java.util.Date;

/**
 * 我的消息中的一条消息
 */
public class NoticeEntity {
	/**
	 * The id is a String, so compare notices with equals rather than ==.
	 */
	private String id; //消息id
	private String title; //标题
	private String content; //内容
	private Date createTime; //时间

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
