// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.geocoder;

/** A place name to find, optionally within a city. */
public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
