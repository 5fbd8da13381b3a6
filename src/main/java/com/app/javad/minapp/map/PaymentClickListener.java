/*
 * Chooses between opening the courier screen and showing a toast, going only by the image's
 * enabled state at tap time and the shared values in G.
 */
package com.app.javad.minapp.map;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.paykMotori_and_vanet_onlin.paykmotory_and_vanet;

/**
 * Motorbike courier entry point, as VanetClickListener is for vans. Disabled means no courier is
 * near.
 */
class PaymentClickListener implements View.OnClickListener {
    final MapFragment owner;
    final ImageView imageView;

    PaymentClickListener(MapFragment owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (imageView.isEnabled()) {
            // The car sheet is hidden and vehicleType set to "m" before startActivity, so both are
            // in place when the courier screen opens.
            G.carBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            G.vehicleType = "m";
            // The intent is built and started from G.currentActivity rather than the owner
            // fragment, so G must already hold the shown activity.
            Intent intent = new Intent(G.currentActivity, paykmotory_and_vanet.class);
            G.currentActivity.startActivity(intent);
        } else {
            Toast.makeText(G.currentActivity, "پیک موتوری وجود ندارد", Toast.LENGTH_LONG).show();
        }
    }
}
