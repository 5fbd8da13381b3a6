/*
 * Receives a reverse-geocode result and shows the formatted address in G.addressView. It stores
 * the address as G.pickupAddress when pointType is 1 and as G.dropoffAddress otherwise.
 */
package com.app.javad.minapp.map;

import android.view.View;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.cedarstudios.cedarmapssdk.listeners.ReverseGeocodeResultListener;
import com.cedarstudios.cedarmapssdk.model.geocoder.reverse.ReverseGeocode;

class ReverseGeocodeCallback implements ReverseGeocodeResultListener {

    final MapFragment owner;
    final int pointType;

    ReverseGeocodeCallback(MapFragment owner, int pointType) {
        this.owner = owner;
        this.pointType = pointType;
    }

    @Override
    public void onFailure(String message) {
        // On failure only the parse_error text is shown; the stored addresses keep their earlier
        // values and the progress bar is not hidden.
        G.addressView.setText(owner.getString(R.string.parse_error));
    }

    @Override
    public void onSuccess(ReverseGeocode reverseGeocode) {
        if (owner.progressBar.getVisibility() == View.VISIBLE) {
            owner.progressBar.setVisibility(View.INVISIBLE);
        }

        // 1 is the pickup point, anything else the drop-off point
        if (pointType == 1) {
            G.pickupAddress = owner.formatAddress(reverseGeocode);
            G.addressView.setText(G.pickupAddress);
        } else {
            G.dropoffAddress = owner.formatAddress(reverseGeocode);
            G.addressView.setText(G.dropoffAddress);
        }
    }
}
