/*
 * On every camera move, keeps the marker being placed under the camera center and gives it its
 * moving icon. CameraIdleListener swaps it back to the resting icon when the camera stops.
 */
package com.app.javad.minapp.map;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

class CameraMoveEndListener implements MapboxMap.OnCameraMoveListener {

    final MapFragment owner;
    final MapboxMap map;

    CameraMoveEndListener(MapFragment owner, MapboxMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onCameraMove() {

        Marker movingMarker;

        LatLng latLng = map.getCameraPosition().target;

        // the marker being placed follows the camera center
        if (G.startMarkerState != 0) {
            Icon icon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_start2);
            owner.startMarker.setIcon(icon);
            movingMarker = owner.startMarker;
        } else if (G.endMarkerState != 0) {
            Icon icon = IconFactory.getInstance(G.currentActivity).fromResource(R.drawable.location_end2);
            G.endMarker.setIcon(icon);
            movingMarker = G.endMarker;
        } else {
            // With both states 0, the camera moves freely and no marker follows it.
            return;
        }

        movingMarker.setPosition(latLng);

    }
}
