// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps.model;

/** A camera position as handed to the camera listener; the app reads nothing of it. */
public class CameraPosition {
}
