// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map's state: camera target and zoom, markers and lines, and the my-location layer. */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public static class UiSettings {
        private boolean myLocationButton;

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButton = enabled;
        }
    }

    /** Every screen point shows the camera target (the map is not laid out in pixels here). */
    public class Projection {
        public LatLng fromScreenLocation(Point point) {
            return target;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    private LatLng target;
    private float zoom;
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private int myLocationType;
    private Location myLocation;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** Moves the camera, then tells the listener (on the main thread) that the move is over. */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        final CameraPosition position = new CameraPosition(target, zoom);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public LatLng getCameraTarget() {
        return target;
    }
}
