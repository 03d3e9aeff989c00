/*
 * Describes the goods on an order: name, type, dimensions, weight, volume, count and description,
 * each stored as given through plain accessors.
 */
package com.brametra.logisticssender.comm.entity.orderdetail;

import java.io.Serializable;

/**
 * Weight and number are Strings while the dimensions and volume are Doubles, so callers that
 * compute with weight or number have to parse them first.
 */
public class GoodsInfoEntity implements Serializable{

	/**
		货物名称
	 */
	private String name;
	/**
		货物类型
	 */
	private Integer goodsType;
	/**
		货物体积（长）
	 */
	private Double goodsLong;
	/**
		货物体积（宽）
	 */
	private Double goodsWide;
	/**
		货物体积（高）
	 */
	private Double goodsHigh;
	/**
		货物重量
	 */
	private String weight;
	/**
		货物体积
	 */
	private Double volume;
	/**
		货物数量
	 */
	private String number;
	/**
		货物描述
	 */
	private String description;
	public String getDescription() {
		return description;
	}
	public Double getGoodsHigh() {
		return goodsHigh;
	}
	public Double getGoodsLong() {
		return goodsLong;
	}
	public Integer getGoodsType() {
		return goodsType;
	}
	public Double getGoodsWide() {
		return goodsWide;
	}
	public String getName() {
		return name;
	}
	public String getNumber() {
		return number;
	}
	/**
	 * Volume is stored on its own; no method here derives it from the three dimensions, so
	 * changing goodsLong, goodsWide or goodsHigh leaves it unchanged.
	 */
	public Double getVolume() {
		return volume;
	}
	public String getWeight() {
		return weight;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setGoodsHigh(Double goodsHigh) {
		this.goodsHigh = goodsHigh;
	}
	public void setGoodsLong(Double goodsLong) {
		this.goodsLong = goodsLong;
	}
	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}
	public void setGoodsWide(Double goodsWide) {
		this.goodsWide = goodsWide;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setVolume(Double volume) {
		this.volume = volume;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
}
