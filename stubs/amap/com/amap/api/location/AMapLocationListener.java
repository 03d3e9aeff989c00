// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.location;

import android.location.LocationListener;

/** Receives fixes from {@link LocationManagerProxy}. */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
