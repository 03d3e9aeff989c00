// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps.model;

/** An icon; nothing is drawn here, so it keeps nothing. */
public class BitmapDescriptor {
}
