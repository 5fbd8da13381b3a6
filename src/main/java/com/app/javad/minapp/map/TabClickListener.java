package com.app.javad.minapp.map;

import android.view.View;

/**
 * Service button of the "+" menu: asks whether to use the online drivers (ride mode 1) and closes
 * the menu.
 */
class TabClickListener implements View.OnClickListener {
    final MapFragment owner;

    TabClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showServiceDialog(1);
    }
}
