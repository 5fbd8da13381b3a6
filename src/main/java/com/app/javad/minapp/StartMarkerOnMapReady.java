/*
 * Camera-move listener that keeps the screen's marker on the map's camera target, so the marker
 * follows the map centre while the user pans.
 */
package com.app.javad.minapp;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class StartMarkerOnMapReady implements MapboxMap.OnCameraMoveListener {
    final MapboxMap map;
    final insert_address_sefaresh_mahsol activity;

    StartMarkerOnMapReady(insert_address_sefaresh_mahsol screen, MapboxMap mapInstance) {
        activity = screen;
        map = mapInstance;
    }

    @Override
    public void onCameraMove() {
        LatLng target = map.getCameraPosition().target;
        // The icon is built from the drawable and set again on every camera move, and
        // activity.marker must already exist before this listener is added.
        Icon icon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_start2);
        this.activity.marker.setIcon(icon);
        this.activity.marker.setPosition(target);
    }
}
