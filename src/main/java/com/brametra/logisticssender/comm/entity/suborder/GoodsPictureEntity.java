/*
 * Links a picture path to a goods item by its id, with an id of its own; all three fields are
 * strings that start null and are set and read without checks.
 */
package com.brametra.logisticssender.comm.entity.suborder;

/**
 * 商品图片实体类
 * */
public class GoodsPictureEntity {

	private String ID;   //"唯一id",  
	private String goodsId;   //"商品的唯一id" 
    private String picturePath;   //"商品图片路径"
    
	public String getGoodsId() {
		return goodsId;
	}
	public String getID() {
		return ID;
	}
	public String getPicturePath() {
		return picturePath;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
    
}
