/*
 * Handles the ride request button: it resets both marker states to -1, removes the end marker,
 * hides the bottom sheet and submits G.userPoint. If a driver was found, it shows a non-cancelable
 * Dialog_serves_maser_ok. Otherwise it opens laghv_servis with the current point passed as string
 * extras.
 */
package com.app.javad.minapp.map;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.Window;

import com.app.javad.minapp.Dialog_serves_maser_ok;
import com.app.javad.minapp.G;
import com.app.javad.minapp.laghv_servis;

class RideRequestClickListener implements View.OnClickListener {

    final MapFragment owner;

    RideRequestClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // State -1 marks the start marker as waiting for its first pick, the case
        // MarkerClickListener checks before adding a new end marker.
        G.startMarkerState = -1;
        G.endMarkerState = -1;
        G.endMarker.remove();
        G.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        owner.submitUserPoint(G.userPoint);
        if (G.driverFound == 1) {
            Dialog dialog = new Dialog_serves_maser_ok(G.currentActivity);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            Intent intent = new Intent(G.appContext, laghv_servis.class);
            intent.putExtra("lat_user_point",String.valueOf(owner.currentPoint.getLatitude()));
            intent.putExtra("lng_user_point",String.valueOf(owner.currentPoint.getLongitude()));
            owner.startActivity(intent);

        }


    }
}
