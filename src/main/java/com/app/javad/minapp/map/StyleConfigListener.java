/*
 * Applies the style delivered by the style configuration call to the map, or shows the failure
 * message in a toast. Once the style has loaded, it turns on the location display through
 * showMyLocation, but only if the fragment still has an activity and the location permissions are
 * granted.
 */
package com.app.javad.minapp.map;

import android.widget.Toast;

import com.mapbox.android.core.permissions.PermissionsManager;

import com.cedarstudios.cedarmapssdk.listeners.OnStyleConfigurationListener;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

class StyleConfigListener implements OnStyleConfigurationListener {

    final MapFragment owner;
    final MapboxMap map;

    StyleConfigListener(MapFragment owner, MapboxMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(owner.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Style.Builder mapStyle) {
        // The callback runs only after the style has loaded, so showMyLocation receives a ready
        // Style.
        map.setStyle(mapStyle, style -> {
            // Returning here avoids handing a null activity to areLocationPermissionsGranted.
            if (owner.getActivity() == null) return;
            // The location layer is shown only when the location permissions are granted.
            if (PermissionsManager.areLocationPermissionsGranted(owner.getActivity())) {
                owner.showMyLocation(style);
            }
        });
    }
}
