package com.app.javad.minapp;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Sets the activity's marker from the map's target position, using the location_start2 icon.
 */
class StartMarkerOnMapReady implements com.mapbox.mapboxsdk.maps.A.e_2 {
    final com.mapbox.mapboxsdk.maps.A map;
    final insert_address_sefaresh_mahsol activity;

    StartMarkerOnMapReady(insert_address_sefaresh_mahsol screen, com.mapbox.mapboxsdk.maps.A mapInstance) {
        activity = screen;
        map = mapInstance;
    }

    @Override
    public void a() {
        LatLng target = map.b().target;
        Icon icon = IconFactory.getInstance(MtaxiApplication.currentActivity).fromResource(R.drawable.location_start2);
        this.activity.marker.a(icon);
        this.activity.marker.a(target);
    }
}
