// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.location;

import android.location.Location;

/** A device fix together with the address, city and city code of the nearest known city. */
public class AMapLocation extends Location {
    /** Outcome of a fix; a fix handed on here is always a good one (code 0). */
    public static class Status {
        public int getErrorCode() {
            return 0;
        }
    }

    private final String address, city, cityCode;

    public AMapLocation(Location fix, String address, String city, String cityCode) {
        super(fix);
        this.address = address;
        this.city = city;
        this.cityCode = cityCode;
    }

    public Status getAMapException() {
        return new Status();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
