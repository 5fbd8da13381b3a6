package com.app.javad.minapp.map;

import android.view.View;

/**
 * The "+" button: opens or closes the two service buttons above it.
 */
class SelectionClickListener implements View.OnClickListener {
    final MapFragment owner;

    SelectionClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleButtons(v);
    }
}
