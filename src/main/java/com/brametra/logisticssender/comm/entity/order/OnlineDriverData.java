/*
 * Carries a count of online drivers starting at 0; the setter accepts null, which throws if later
 * unboxed to an int.
 */
package com.brametra.logisticssender.comm.entity.order;

/***************
 * 在线司机个数
 *
 */
public class OnlineDriverData {
    private Integer driverNum = 0;    //在线司机数

    public Integer getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(Integer driverNum) {
        this.driverNum = driverNum;
    }

}
