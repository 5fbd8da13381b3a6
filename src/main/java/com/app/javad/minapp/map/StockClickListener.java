/*
 * Taxi option click handler: if its image view is enabled it hides the vehicle sheet and collapses
 * G.bottomSheet, otherwise a long toast says no taxi is available.
 */
package com.app.javad.minapp.map;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.javad.minapp.G;

class StockClickListener implements View.OnClickListener {
    final MapFragment owner;
    private final ImageView imageView;

    StockClickListener(MapFragment owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The enabled state of the stored image view decides, not the clicked view.
        if (imageView.isEnabled()){
            G.carBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            G.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            Toast.makeText(G.currentActivity,"تاکسی وجود ندارد",Toast.LENGTH_LONG).show();
        }
    }
}
