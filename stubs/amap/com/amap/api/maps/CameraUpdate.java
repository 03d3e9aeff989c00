// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera move: where to (the zoom changes nothing here). */
public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
