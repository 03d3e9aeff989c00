/*
 * Holds one upload reply: the stored image path and the imgId echoed back, which lets a reply be
 * matched to its upload.
 */
package com.brametra.logisticssender.comm.entity.uploadimg;

/**
 * 图片上传(imgUpload)返回的数据
 */
public class UpdateImgData {
	private String imgPath; //图片路径(图片服务器相对路径)
	private int imgId; //上传时的图片序号

	public String getImgPath() {
		return imgPath;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public int getImgId() {
		return imgId;
	}
	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
}
