// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.route;

public class DrivePath {
    private final float distance;

    DrivePath(float distance) {
        this.distance = distance;
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }
}
