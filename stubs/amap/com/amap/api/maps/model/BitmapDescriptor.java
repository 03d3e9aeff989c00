// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An icon: a bitmap, or a drawable resource id to be loaded when drawn. */
public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
