// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The geocoding server: answers from {@link CityTable}, asynchronously on the main thread, with
 * code 0.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Point to address: the nearest city of the table. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        CityTable.City c = CityTable.nearest(p.getLatitude(), p.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(c.address(p.getLatitude(), p.getLongitude()), c.province, c.name));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(result, 0);
            }
        });
    }

    /** Name to points: the centres of the cities named by the query's name or city. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Set<CityTable.City> cities = new LinkedHashSet<CityTable.City>(CityTable.find(query.locationName));
        cities.addAll(CityTable.find(query.city));
        List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        for (CityTable.City c : cities) {
            addresses.add(new GeocodeAddress(new LatLonPoint(c.lat, c.lng), c.area(), c.province, c.name));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onGeocodeSearched(result, 0);
            }
        });
    }
}
