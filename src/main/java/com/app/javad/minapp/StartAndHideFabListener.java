/*
 * Click handler that makes one floating action button visible, hides the other and has the
 * fragment play its message sound.
 */
package com.app.javad.minapp;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

class StartAndHideFabListener implements View.OnClickListener {
    final FloatingActionButton hideButton;
    final ServisOkFragment owner;
    final FloatingActionButton showButton;

    /**
     * The constructor takes the button to show before the button to hide, which is the reverse of
     * StopAndShowFabListener's argument order.
     */
    StartAndHideFabListener(ServisOkFragment fragment, FloatingActionButton toShow, FloatingActionButton toHide) {
        owner = fragment;
        showButton = toShow;
        hideButton = toHide;
    }

    @Override
    public void onClick(View view) {
        this.showButton.setVisibility(View.VISIBLE);
        this.hideButton.setVisibility(View.GONE);
        this.owner.playMessageSound();
    }
}
