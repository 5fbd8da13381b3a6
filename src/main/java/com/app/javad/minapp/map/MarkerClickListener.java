/*
 * Handles taps on the start and end markers to move through trip selection. A tap on the start
 * marker records the pickup, resets G.selectedPoints to the marker's lat and lng and, on the first
 * pick, adds the end marker. A tap on the end marker appends its lat and lng, ends its placing and
 * frames the route. Every path returns false.
 */
package com.app.javad.minapp.map;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class MarkerClickListener implements MapboxMap.OnMarkerClickListener {

    final MapFragment owner;
    final MarkerOptions endMarkerOptions;
    final MapboxMap map;

    MarkerClickListener(MapFragment owner, MarkerOptions endMarkerOptions, MapboxMap map) {
        this.owner = owner;
        this.endMarkerOptions = endMarkerOptions;
        this.map = map;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker mark) {

        LatLng tappedPoint;


        if (mark.getId() == owner.startMarkerId) {
            // The pickup is taken from the camera center; the start marker follows that center
            // while G.startMarkerState is nonzero, as CameraMoveEndListener shows.
            owner.startPoint = G.taxiMap.getCameraPosition().target;
            G.userPoint = owner.startPoint;


            if (G.selectedPoints.size() > 0) {
                // Cleared so the list starts fresh: a start tap followed by one end tap leaves
                // four values, start lat, start lng, end lat and end lng.
                G.selectedPoints.clear();
            }

            G.selectedPoints.add(mark.getPosition().getLatitude());
            G.selectedPoints.add(mark.getPosition().getLongitude());

            tappedPoint = new LatLng(mark.getPosition().getLatitude(), mark.getPosition().getLongitude());

            // first pick: place the destination marker
            if (G.startMarkerState == -1) {
                // Start state 0 stops the start marker from following the camera. The new end
                // marker, placed on the start position, follows instead while G.endMarkerState is
                // nonzero.
                G.startMarkerState = 0;


                G.endMarker = G.taxiMap.addMarker(endMarkerOptions);
                G.endMarker.setPosition(mark.getPosition());
                owner.endMarkerId = G.endMarker.getId();
                owner.reverseGeocodeAt(map.getCameraPosition(), 1);
            }
        }

        if (mark.getId() == owner.endMarkerId) {
            owner.endPoint = G.taxiMap.getCameraPosition().target;
            G.selectedPoints.add(mark.getPosition().getLatitude());
            G.selectedPoints.add(mark.getPosition().getLongitude());
            tappedPoint = new LatLng(mark.getPosition().getLatitude(), mark.getPosition().getLongitude());

            // End state 0 stops the end marker from following the camera and makes
            // CameraIdleListener do nothing.
            G.endMarkerState = 0;


            if (G.rideMode == 1) {

                // In ride mode 1, the route is framed only when G.driverFound is 1. Otherwise a
                // toast reports that there is no driver and the camera stays where it is.
                if (G.driverFound == 1) {
                    owner.moveCameraToRoute(owner.startPoint, owner.endPoint);

                    owner.reverseGeocodeAt(map.getCameraPosition(), 0);
                    G.carBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else {
                    Toast.makeText(G.currentActivity, "در این محدوده راننده ای وجود ندارد", Toast.LENGTH_SHORT).show();

                    return false;
                }

            } else {
                owner.moveCameraToRoute(owner.startPoint, owner.endPoint);
                G.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        return false;
    }
}
