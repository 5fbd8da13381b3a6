// Stand-in for the CedarMaps Android SDK (com.cedarstudios.cedarmapssdk), not the real library:
// only the members the app calls. Geocoding answers from places.tsv beside CedarMaps.java.
package com.cedarstudios.cedarmapssdk.listeners;

import com.cedarstudios.cedarmapssdk.model.geocoder.forward.ForwardGeocode;

import java.util.List;

/**
 * Answer of CedarMaps.forwardGeocode, on the main thread; no match is an empty list.
 */
public interface ForwardGeocodeResultsListener {

    void onSuccess(List<ForwardGeocode> results);

    void onFailure(String errorMessage);
}
