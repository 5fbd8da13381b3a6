/*
 * Fixed map centre as a Mapbox LatLng, with latitude first and longitude second.
 */
package com.app.javad.minapp;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapCenter {
    public static final LatLng center = new LatLng(27.153171, 57.075574);
}
