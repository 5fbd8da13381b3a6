// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.listeners;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * Answer of CedarMapsStyleConfigurator.configure.
 */
public interface OnStyleConfigurationListener {

    void onSuccess(Style.Builder styleBuilder);

    void onFailure(String errorMessage);
}
