// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint point;
    private final String formatAddress, city;

    GeocodeAddress(LatLonPoint point, String formatAddress, String city) {
        this.point = point;
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }
}
