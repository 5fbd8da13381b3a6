// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView, without a renderer: it keeps the camera position (starting at 0,0 zoom 0),
 * the markers (ids 0, 1, 2 ...) and the listeners. moveCamera/animateCamera/easeCamera set the
 * camera at once (zoom held between the min and max preferences) and then post onCameraMove and
 * onCameraIdle to the main looper, as a finished camera move does. setStyle posts onStyleLoaded.
 * A tap on a marker is {@link #performMarkerClick(Marker)}.
 */
public final class MapboxMap {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final LocationComponent locationComponent = new LocationComponent();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private long nextMarkerId;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /**
     * MapView.getMapAsync hands out the one map of a view; a test may make its own.
     */
    public MapboxMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        setCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        setCamera(update);
    }

    public void easeCamera(CameraUpdate update) {
        setCamera(update);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        setCamera(update);
    }

    private void setCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        LatLng target = position.target != null ? position.target : cameraPosition.target;
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition.Builder().target(target).zoom(zoom).build();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
                    listener.onCameraMove();
                }
                for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
                    listener.onCameraIdle();
                }
            }
        });
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setId(nextMarkerId++);
        marker.setMapboxMap(this);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        marker.setMapboxMap(null);
    }

    /**
     * Takes every marker off the map.
     */
    public void clear() {
        for (Marker marker : getMarkers()) {
            removeMarker(marker);
        }
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    /**
     * Stand-in only (the real map gets taps from the screen): a tap on the marker. The
     * registered OnMarkerClickListener runs at once; its answer is returned (false if none).
     */
    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
        final Style loaded = new Style();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStyleLoaded(loaded);
                }
            }
        });
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }
}
