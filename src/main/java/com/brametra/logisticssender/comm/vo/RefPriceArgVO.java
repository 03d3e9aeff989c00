/*
 * Arguments for a reference-price lookup: distance, weight and three integer type codes, all boxed
 * so that unset values remain null.
 */
package com.brametra.logisticssender.comm.vo;

/**
 * 参考运价(ftlCityRefPrice)的参数
 */
public class RefPriceArgVO {
	/**
	 * Distance is in metres, not kilometres, so a 12.5 km route is 12500.0.
	 */
	private Double distance; //距离(米)
	private Integer truckType; //车型
	private Integer truckingType; //配送类型
	private Integer routeType; //路线类别
	private Double weight; //重量(公斤)

	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public Integer getTruckType() {
		return truckType;
	}
	public void setTruckType(Integer truckType) {
		this.truckType = truckType;
	}
	public Integer getTruckingType() {
		return truckingType;
	}
	public void setTruckingType(Integer truckingType) {
		this.truckingType = truckingType;
	}
	public Integer getRouteType() {
		return routeType;
	}
	public void setRouteType(Integer routeType) {
		this.routeType = routeType;
	}
	public Double getWeight() {
		return weight;
	}
	public void setWeight(Double weight) {
		this.weight = weight;
	}
}
