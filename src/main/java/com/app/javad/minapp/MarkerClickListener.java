/*
 * Mapbox marker-click handler on the address screen: it treats the tapped marker's position as the
 * chosen location, stores it on the activity and hands it to sendFroshgahPoint.
 */
package com.app.javad.minapp;

import android.util.Log;

import com.mapbox.mapboxsdk.annotations.Marker;

class MarkerClickListener implements com.mapbox.mapboxsdk.maps.MapboxMap.OnMarkerClickListener {

    final insert_address_sefaresh_mahsol activity;

    MarkerClickListener(insert_address_sefaresh_mahsol activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i("klsjdlfkjl", "salam test");
        activity.locationPicked = true;
        activity.currentLocation = marker.getPosition();
        activity.sendFroshgahPoint(marker.getPosition());
        // Returning false marks the event as not consumed, so the map still runs its default
        // marker-click behaviour.
        return false;
    }
}
