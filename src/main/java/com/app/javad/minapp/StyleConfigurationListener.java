/*
 * Cedar Maps style listener for the address screen. On success it applies the style to the Mapbox
 * map, and once the style has loaded it turns on location tracking, but only if location
 * permissions are already granted. On failure it shows the reason as a toast.
 */
package com.app.javad.minapp;

import android.widget.Toast;

import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import com.cedarstudios.cedarmapssdk.listeners.OnStyleConfigurationListener;

/**
 * Applies the map style and enables location tracking once permissions are granted.
 */
class StyleConfigurationListener implements OnStyleConfigurationListener {

    final insert_address_sefaresh_mahsol activity;
    final MapboxMap mapView;

    StyleConfigurationListener(insert_address_sefaresh_mahsol activity, MapboxMap mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    @Override
    public void onSuccess(Style.Builder style) {

        // The lambda runs asynchronously after the style finishes loading, which may be after the
        // activity has changed state.
        mapView.setStyle(style, loadedStyle -> {
                // Guards against a missing activity before it is used as a permission context.
                if (activity == null) return;

                // Without permission the map still shows, just without tracking; no permission
                // request is made here.
                if (PermissionsManager.areLocationPermissionsGranted(activity)) {
                    activity.enableLocationTracking(loadedStyle);

                }

        });

    }

    @Override
    public void onFailure(String reason) {
        // The reason string from the style service is shown to the user unchanged.
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();

    }

}
