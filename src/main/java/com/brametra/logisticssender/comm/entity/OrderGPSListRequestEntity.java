/*
 * Holds a list of GpsEntity points as a batch request body; the list stays null until
 * setDriverGpsList is called.
 */
package com.brametra.logisticssender.comm.entity;

import java.util.ArrayList;

/**
 * 批量请求的请求体
 */
public class OrderGPSListRequestEntity {
    //GPS集合
    private ArrayList<GpsEntity> driverGpsList = null;

    //GPS集合
    public ArrayList<GpsEntity> getDriverGpsList() {
        return driverGpsList;
    }

    //GPS集合
    public void setDriverGpsList(ArrayList<GpsEntity> driverGpsList) {
        // Stores the caller's list reference, not a copy.
        this.driverGpsList = driverGpsList;
    }


}
