package com.app.javad.minapp;

import android.widget.Toast;

import com.cedarstudios.cedarmapssdk.listeners.ForwardGeocodeResultsListener;
import com.cedarstudios.cedarmapssdk.model.geocoder.forward.ForwardGeocode;

import java.util.List;

/**
 * Answer of a CedarMaps search by name: shows the places found in the screen's list.
 */
class ForwardGeocodeSearchListener implements ForwardGeocodeResultsListener {
    final search_address_name activity;

    /**
     * query and label come from search_address_name.geocode; the answer does not need them.
     */
    ForwardGeocodeSearchListener(search_address_name activity, String query, int label) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ForwardGeocode> results) {
        activity.resultAdapter = new GeocodeSearchAdapter(results);
        activity.recyclerView.setAdapter(activity.resultAdapter);
    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
