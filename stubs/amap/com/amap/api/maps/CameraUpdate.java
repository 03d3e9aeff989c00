// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera move: where to and at which zoom. */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
