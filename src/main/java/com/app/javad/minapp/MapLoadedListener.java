package com.app.javad.minapp;

/**
 * Takes the marker position as the selected location when the camera stops moving.
 */
class MapLoadedListener implements com.mapbox.mapboxsdk.maps.MapboxMap.OnCameraIdleListener {

    final insert_address_sefaresh_mahsol activity;


    MapLoadedListener(insert_address_sefaresh_mahsol activity) {
        this.activity = activity;
    }


    @Override
    public void onCameraIdle() {


        // activity.marker must be non-null here; its position is read twice.
        activity.locationPicked = true;
        activity.currentLocation = activity.marker.getPosition();
        activity.sendFroshgahPoint(activity.marker.getPosition());


    }


}
