/*
 * Pairs an image path with a version code, both null until set; the boxed version code must be
 * null-checked before unboxing.
 */
package com.brametra.logisticssender.comm.entity.comfig;

public class SceneryImageEntity {

	private String imgPath = null;
	
	private Integer versionCode = null;

	public String getImgPath() {
		return imgPath;
	}

	public Integer getVersionCode() {
		return versionCode;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}
	
}
