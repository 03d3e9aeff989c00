/*
 * Groups the parts of a new order as submitted: the order record, goods info, a list of goods
 * pictures, a list of addresses and the requirements. The two lists are held as the ArrayList
 * references passed in, so later changes by the caller show here.
 */
package com.brametra.logisticssender.comm.entity.suborder;

import java.util.ArrayList;

/**
 * Description:新单实体类
 * */
public class AddedOrderEntity {

	/**
	 * All five fields start null, so a reader must check them before iterating the lists or
	 * reading nested values.
	 */
	private ArrayList<GoodsPictureEntity> goodsPictures;
	private OrderEntity oderinfo;
	private GoodsInfoEntity goodsinfo;
	private ArrayList<OrderAddrEntity> toaddr;
	private RequireEntity require;
	
	public ArrayList<GoodsPictureEntity> getGoodsPictures() {
		return goodsPictures;
	}
	public GoodsInfoEntity getGoodsinfo() {
		return goodsinfo;
	}
	public OrderEntity getOderinfo() {
		return oderinfo;
	}
	public RequireEntity getRequire() {
		return require;
	}
	public ArrayList<OrderAddrEntity> getToaddr() {
		return toaddr;
	}
	public void setGoodsPictures(ArrayList<GoodsPictureEntity> goodsPictures) {
		this.goodsPictures = goodsPictures;
	}
	public void setGoodsinfo(GoodsInfoEntity goodsinfo) {
		this.goodsinfo = goodsinfo;
	}
	public void setOderinfo(OrderEntity oderinfo) {
		this.oderinfo = oderinfo;
	}
	public void setRequire(RequireEntity require) {
		this.require = require;
	}
	public void setToaddr(ArrayList<OrderAddrEntity> toaddr) {
		this.toaddr = toaddr;
	}
	
}
