// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line to draw through its points, with a width and colour. */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<LatLng>();
    private float width;
    private int color;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
