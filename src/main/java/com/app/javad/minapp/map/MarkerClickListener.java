package com.app.javad.minapp.map;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.Toast;

import com.app.javad.minapp.MtaxiApplication;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Handles taps on the start marker and the end marker and builds the route from them.
 */
class MarkerClickListener implements MapboxMap.OnMarkerClickListener {

    final com.app.javad.minapp.map.MapFragment owner;
    final MarkerOptions marker;
    final MapboxMap map;

    MarkerClickListener(MapFragment owner, MarkerOptions marker, MapboxMap map) {
        this.owner = owner;
        this.marker = marker;
        this.map = map;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker mark) {

        LatLng p2;


        // Start and end are separate checks rather than an if/else chain, so each tap is compared
        // against both ids.
        if (mark.getId() == owner.markerID) {
            // startPoint is the camera target, not the position of the tapped marker.
            owner.startPoint = MtaxiApplication.mapDialog.getCameraPosition().target;
            MtaxiApplication.userPoint = owner.startPoint;


            // selectedPoints is reset to [lat, lng] of the start marker. A later end tap appends,
            // giving [startLat, startLng, endLat, endLng].
            if (MtaxiApplication.selectedPoints.size() > 0) {
                MtaxiApplication.selectedPoints.clear();
            }

            MtaxiApplication.selectedPoints.add(mark.getPosition().getLatitude());
            MtaxiApplication.selectedPoints.add(mark.getPosition().getLongitude());

            p2 = new LatLng(mark.getPosition().getLatitude(), mark.getPosition().getLongitude());

            // first pick: place the destination marker
            if (MtaxiApplication.startMarkerState == -1) {
                MtaxiApplication.startMarkerState = 0;


                // The new end marker starts on top of the start marker. It then follows the camera
                // while endMarkerState is nonzero.
                MtaxiApplication.endMarker = MtaxiApplication.mapDialog.addMarker(marker);
                MtaxiApplication.endMarker.setPosition(mark.getPosition());
                owner.savedId = MtaxiApplication.endMarker.getId();
                owner.reverseGeocodeAt(map.getCameraPosition(), 1);
            }
        }

        if (mark.getId() == owner.savedId) {
            owner.endPoint = MtaxiApplication.mapDialog.getCameraPosition().target;
            MtaxiApplication.selectedPoints.add(mark.getPosition().getLatitude());
            MtaxiApplication.selectedPoints.add(mark.getPosition().getLongitude());
            p2 = new LatLng(mark.getPosition().getLatitude(), mark.getPosition().getLongitude());

            // The end marker is fixed here even when no driver is found below.
            MtaxiApplication.endMarkerState = 0;


            // Ride mode 1 needs driverFound to be 1. Otherwise only the toast appears, and
            // endPoint and the extra selectedPoints entries remain set.
            if (MtaxiApplication.rideMode == 1) {

                if (MtaxiApplication.driverFound == 1) {
                    owner.moveCameraToRoute(owner.startPoint, owner.endPoint);

                    owner.reverseGeocodeAt(map.getCameraPosition(), 0);
                    MtaxiApplication.carBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else {
                    Toast.makeText(MtaxiApplication.currentActivity, "در این محدوده راننده ای وجود ندارد", Toast.LENGTH_SHORT).show();

                    return false;
                }

            } else {
                owner.moveCameraToRoute(owner.startPoint, owner.endPoint);
                MtaxiApplication.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        // Returning false leaves the event unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}
