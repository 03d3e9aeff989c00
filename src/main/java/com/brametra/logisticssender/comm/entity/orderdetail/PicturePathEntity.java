/*
 * Holds the stored path of one order picture, relative to the image server.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

/**
 * 运单的货物图片/回单图片
 */
public class PicturePathEntity {
	private String picturePath; //图片路径(图片服务器相对路径)

	public String getPicturePath() {
		return picturePath;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
}
