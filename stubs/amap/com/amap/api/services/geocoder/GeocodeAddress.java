// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A found place: its address, province and city as a reverse-geocoded one has, and its point. */
public class GeocodeAddress extends RegeocodeAddress {
    private final LatLonPoint point;

    GeocodeAddress(LatLonPoint point, String formatAddress, String province, String city) {
        super(formatAddress, province, city);
        this.point = point;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
