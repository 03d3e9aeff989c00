package com.brametra.logisticssender.comm.entity;

import java.util.Date;

/**
 * GPS实体
 *
 */
public class GpsEntity {
    /**
     * gps更新时间
     */
    private Date createTime = null;
    /**
     * GPS84 X坐标
     */
    private String wgs84x = null;
    /**
     * GPS84 Y坐标
     */
    private String wgs84y = null;
    /**
     * gps更新时间
     * @return createTime
     */
    public Date getCreateTime() {
        // Returns the stored Date itself, so changing it changes this entity.
        return createTime;
    }
    /**
     * GPS84 X坐标
     * @return wgs84x
     */
    public String getWgs84x() {
        // Coordinates are kept as strings here, while AddrEntity holds them as Double.
        return wgs84x;
    }
    /**
     * GPS84 Y坐标
     * @return wgs84y
     */
    public String getWgs84y() {
        return wgs84y;
    }
    /**
     * gps更新时间
     * @param createTime
     */
    public void setCreateTime(Date createTime) {
        // Stores the given Date reference, not a copy.
        this.createTime = createTime;
    }
    /**
     * GPS84 X坐标
     * @param wgs84x
     */
    public void setWgs84x(String wgs84x) {
        this.wgs84x = wgs84x;
    }
    /**
     *  GPS84 Y坐标
     * @param wgs84y
     */
    public void setWgs84y(String wgs84y) {
        this.wgs84y = wgs84y;
    }

}
