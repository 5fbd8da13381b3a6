// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk), not the real library:
// only the members the app calls, under the real names. It draws nothing.
package com.mapbox.mapboxsdk.maps;

/**
 * Receives the map of a MapView (MapView.getMapAsync).
 */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
