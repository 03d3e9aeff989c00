/*
 * Address record holding receiver, receiver phone, city, territory code, address text, WGS84
 * coordinates and an address type; it can be serialized or cloned.
 */
package com.brametra.logisticssender.comm.entity.addr;

import java.io.Serializable;

public class AddrEntity implements Serializable, Cloneable{
	private String id;
	private String shipperId;
	private String receiver;
	private String receiverPhone;
	private String addressCity;
	private String territoryCode;
	private String address;
	/**
	 * Coordinates and addressType are boxed and may be null; unboxing a null into a primitive
	 * throws NullPointerException.
	 */
	private Double wgs84x;
	private Double wgs84y;
	private Integer addressType;

	@Override
	public AddrEntity clone() {
		AddrEntity o = null;
		try {
			o = (AddrEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			o = new AddrEntity();
		}
		return o;
	}
	
	public String getAddress() {
		return address;
	}

	public String getAddressCity() {
		return addressCity;
	}

	public Integer getAddressType() {
		return addressType;
	}

	public String getId() {
		return id;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public String getShipperId() {
		return shipperId;
	}

	public String getTerritoryCode() {
		return territoryCode;
	}

	public Double getWgs84x() {
		return wgs84x;
	}

	public Double getWgs84y() {
		return wgs84y;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public void setAddressType(Integer addressType) {
		this.addressType = addressType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public void setShipperId(String shipperId) {
		this.shipperId = shipperId;
	}

	public void setTerritoryCode(String territoryCode) {
		this.territoryCode = territoryCode;
	}

	public void setWgs84x(Double wgs84x) {
		this.wgs84x = wgs84x;
	}

	public void setWgs84y(Double wgs84y) {
		this.wgs84y = wgs84y;
	}

}
