// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.model.geocoder.forward;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Where a found place lies.
 */
public class Location {

    private final LatLng center;

    public Location(LatLng center) {
        this.center = center;
    }

    public LatLng getCenter() {
        return center;
    }
}
