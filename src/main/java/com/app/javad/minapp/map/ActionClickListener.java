package com.app.javad.minapp.map;

import android.view.View;

/**
 * Agency button of the "+" menu: asks whether to use the agencies.
 */
class ActionClickListener implements View.OnClickListener {
    final MapFragment owner;

    ActionClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showAgencyDialog();
    }
}
