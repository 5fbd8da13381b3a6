package com.app.javad.minapp;

import android.widget.Toast;

import b.h.a.a.c.b_2;

import com.cedarstudios.cedarmapssdk.listeners.OnStyleConfigurationListener;

/**
 * Applies the map style and enables location tracking once permissions are granted.
 */
class StyleConfigurationListener implements OnStyleConfigurationListener {

    final insert_address_sefaresh_mahsol activity;
    final com.mapbox.mapboxsdk.maps.A mapView;

    StyleConfigurationListener(insert_address_sefaresh_mahsol activity, com.mapbox.mapboxsdk.maps.A mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    @Override
    public void onSuccess(com.mapbox.mapboxsdk.maps.P.a_2 style) {

        // The loaded style is passed to the callback; enabling tracking needs it.
        mapView.a(style, loadedStyle -> {
                // Guards against a missing activity before touching it.
                if (activity == null) return;

                // When this check fails, tracking stays off and nothing here retries it.
                if (b_2.a(activity)) {
                    activity.enableLocationTracking(loadedStyle);

                }

        });

    }

    @Override
    public void onFailure(String reason) {
        // The failure reason string is shown to the user as is.
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();

    }

}
