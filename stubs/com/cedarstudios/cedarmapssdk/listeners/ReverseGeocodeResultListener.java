// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.listeners;

import com.cedarstudios.cedarmapssdk.model.geocoder.reverse.ReverseGeocode;

/**
 * Answer of CedarMaps.reverseGeocode, on the main thread.
 */
public interface ReverseGeocodeResultListener {

    void onSuccess(ReverseGeocode result);

    void onFailure(String errorMessage);
}
