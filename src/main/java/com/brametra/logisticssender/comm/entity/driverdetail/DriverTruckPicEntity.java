/*
 * Holds one truck picture as a string, stored and returned as given. It stays null until the
 * setter runs.
 */
package com.brametra.logisticssender.comm.entity.driverdetail;

/***************
 * 司机接单后车的图片
 */
public class DriverTruckPicEntity {
    /**************
     * 车图片
     */
    private String driverTruckImg = null;

    public String getDriverTruckImg() {
        return driverTruckImg;
    }

    public void setDriverTruckImg(String driverTruckImg) {
        this.driverTruckImg = driverTruckImg;
    }
}
