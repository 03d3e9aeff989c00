/*
 * Pairs a driver's basic record with the truck record after an order is accepted. Both are plain
 * references that are set and read through accessors, with no checks.
 */
package com.brametra.logisticssender.comm.entity.driverdetail;

/***************
 * 司机接单后司机的信息
 *
 */
public class AcceptDriverData {
    private DriverEntity driverInfo = null;//基础信息
    private TruckInfo truckInfo;//车辆信息

    public DriverEntity getDriverInfo() {
        return driverInfo;
    }

    public TruckInfo getTruckInfo() {
        return truckInfo;
    }

    public void setDriverInfo(DriverEntity driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setTruckInfo(TruckInfo truckInfo) {
        this.truckInfo = truckInfo;
    }


}
