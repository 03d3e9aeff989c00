/*
 * Describes one goods item of an order: identifying strings, a name and description, a quantity,
 * measurements and two integer codes. Unlike the identifying and text fields, the quantity,
 * weight, volume, three dimensions and two codes start with default values. A new instance
 * therefore reads those as set even when no setter was called.
 */
package com.brametra.logisticssender.comm.entity.suborder;

/**
 * 货物信息实体类
 */
public class GoodsInfoEntity {
	private String ID;   //"ID": "商品的唯一id",
    private String orderId;   //"订单号"
    private String orderAddrId;   //"目的地唯一id"
    private String goodsPictureId;   //"商品图片唯一id",
    private String name;   //"商品名称",
    private String simpleDescription;   //"商品说明"
    /**
     * The quantity is kept as text and starts as an empty string rather than null, so callers
     * parsing it as a number must handle the empty case.
     */
    private String number = "";   //"数量",
    /**
     * Weight, volume and the three dimensions are Double wrappers that start at 0.0, so unboxing
     * them cannot throw until a setter stores null.
     */
    private Double weight = 0.0;   //"重量"
    private Double volume = 0.0;   //"体积"
    private Double goodsLong = 0.0;   //"商品长度"
    private Double goodsWide = 0.0;   //"商品宽度"
    private Double goodsHigh = 0.0;   //"商品高度"
    /**
     * goodsType starts at 2 and numberUnit at 1; these defaults stay unless a setter replaces
     * them.
     */
    private Integer goodsType = 2;   //"商品类别"
    private Integer numberUnit = 1;   //"数量单位"
	
    public Double getGoodsHigh() {
		return goodsHigh;
	}
	public Double getGoodsLong() {
		return goodsLong;
	}
	public String getGoodsPictureId() {
		return goodsPictureId;
	}
	public Integer getGoodsType() {
		return goodsType;
	}
	public Double getGoodsWide() {
		return goodsWide;
	}
	public String getID() {
		return ID;
	}
	public String getName() {
		return name;
	}
	public String getNumber() {
		return number;
	}
	public Integer getNumberUnit() {
		return numberUnit;
	}
	public String getOrderAddrId() {
		return orderAddrId;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getSimpleDescription() {
		return simpleDescription;
	}
	public Double getVolume() {
		return volume;
	}
	public Double getWeight() {
		return weight;
	}
	/**
	 * Each setter stores its argument unchanged, including null, which overwrites the field's
	 * default.
	 */
	public void setGoodsHigh(Double goodsHigh) {
		this.goodsHigh = goodsHigh;
	}
	public void setGoodsLong(Double goodsLong) {
		this.goodsLong = goodsLong;
	}
	public void setGoodsPictureId(String goodsPictureId) {
		this.goodsPictureId = goodsPictureId;
	}
	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}
	public void setGoodsWide(Double goodsWide) {
		this.goodsWide = goodsWide;
	}
	/**
	 * Assigns without this because the parameter iD differs in case from the field ID.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setNumberUnit(Integer numberUnit) {
		this.numberUnit = numberUnit;
	}
	public void setOrderAddrId(String orderAddrId) {
		this.orderAddrId = orderAddrId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setSimpleDescription(String simpleDescription) {
		this.simpleDescription = simpleDescription;
	}
	public void setVolume(Double volume) {
		this.volume = volume;
	}
	public void setWeight(Double weight) {
		this.weight = weight;
	}
    
}
