/*
 * Vanet option click handler. When its image view is enabled it hides the vehicle sheet, records
 * the choice in G.vehicleType and opens the paykmotory_and_vanet screen. Otherwise a long toast
 * says no van is available.
 */
package com.app.javad.minapp.map;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.javad.minapp.G;
import com.app.javad.minapp.paykMotori_and_vanet_onlin.paykmotory_and_vanet;

class VanetClickListener implements View.OnClickListener {
    final MapFragment owner;
    final ImageView imageView;

    VanetClickListener(MapFragment owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (imageView.isEnabled()){
            G.carBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Set before starting the activity, so the value is already in G when that screen
            // opens.
            G.vehicleType="v";
            Intent intent = new Intent(G.currentActivity, paykmotory_and_vanet.class);
            G.currentActivity.startActivity(intent);

        }else{
            Toast.makeText(G.currentActivity,"وانت وجود ندارد",Toast.LENGTH_LONG).show();
        }
    }
}
