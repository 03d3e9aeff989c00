// Stand-in for the AMap SDK, for running this app here (the real SDK cannot be had).
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** The map's state: camera target, markers and lines (the my-location layer is not drawn here). */
public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public static class UiSettings {
        public void setMyLocationButtonEnabled(boolean enabled) {
        }
    }

    /** Every screen point shows the camera target (the map is not laid out in pixels here). */
    public class Projection {
        public LatLng fromScreenLocation(Point point) {
            return target;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
    private LatLng target;
    private OnCameraChangeListener cameraListener;

    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    public Projection getProjection() {
        return new Projection();
    }

    public void setLocationSource(LocationSource source) {
    }

    public void setMyLocationType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** Moves the camera, then tells the listener (on the main thread) that the move is over. */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        final CameraPosition position = new CameraPosition();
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
}
