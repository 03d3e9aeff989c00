// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.services.geocoder.CityTable;

/**
 * Hands on fixes from Android's own LocationManager (network and GPS), each one named after the
 * nearest city of {@link CityTable}.
 */
public class LocationManagerProxy {
    private final LocationManager manager;
    private LocationListener relay;

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        relay = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                CityTable.City c = CityTable.nearest(fix.getLatitude(), fix.getLongitude());
                listener.onLocationChanged(new AMapLocation(fix,
                        c.address(fix.getLatitude(), fix.getLongitude()), c.name, c.code));
            }
        };
        for (String p : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.getAllProviders().contains(p)) {
                try {
                    manager.requestLocationUpdates(p, minTime, minDistance, relay, Looper.getMainLooper());
                } catch (SecurityException noPermission) {
                    // no location permission for this provider: it gives no fixes
                }
            }
        }
    }

    /** GPS is listened to from the start (the app always enables it). */
    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        manager.removeUpdates(relay);
    }

    /** Nothing is left to release once removeUpdates has run. */
    public void destory() {
    }
}
