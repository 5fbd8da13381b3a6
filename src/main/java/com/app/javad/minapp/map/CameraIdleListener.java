/*
 * When the camera stops moving, reverse-geocodes the camera position and updates the marker being
 * placed, which is chosen by G.startMarkerState and G.endMarkerState. While both are nonzero the
 * pickup is being placed: driver markers are removed, and the center is sent as the driver
 * location or the user location depending on G.rideMode. When only endMarkerState is nonzero, the
 * drop-off position is geocoded and the end marker gets its resting icon.
 */
package com.app.javad.minapp.map;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class CameraIdleListener implements MapboxMap.OnCameraIdleListener {
    
    final MapFragment owner;
    final MapboxMap map;

    CameraIdleListener(MapFragment owner, MapboxMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onCameraIdle() {

        Icon icon;

        // With G.endMarkerState 0, no marker is being placed and the idle camera changes nothing.
        if (G.endMarkerState != 0) {

            if (G.startMarkerState != 0) {

                owner.reverseGeocodeAt(map.getCameraPosition(), 1);

                // remove() is called on the driver markers, which are kept in agencyMarkers.
                if (owner.agencyMarkers.size() > 0) {
                    for (int n = 0; n < owner.agencyMarkers.size(); n++) {
                        owner.agencyMarkers.get(n).remove();
                    }
                }


                if (G.rideMode == 1) {
                    owner.sendDriverLocation(G.taxiMap.getCameraPosition().target);
                    return;
                } else {
                    icon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_start1);
                    owner.sendUserLocation(G.taxiMap.getCameraPosition().target);
                    owner.startMarker.setIcon(icon);
                    owner.currentPoint = G.taxiMap.getCameraPosition().target;
                }
            } else {
                owner.reverseGeocodeAt(map.getCameraPosition(), 2);
                icon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_end1);
                G.endMarker.setIcon(icon);
            }
        }
    }
}
