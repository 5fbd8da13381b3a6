/*
 * Click handler that hides one floating action button, shows the other and stops the shared
 * G.mediaPlayer, reversing the button swap made by StartAndHideFabListener.
 */
package com.app.javad.minapp;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

class StopAndShowFabListener implements View.OnClickListener {
    final FloatingActionButton showButton;
    final FloatingActionButton hideButton;
    final ServisOkFragment owner;

    StopAndShowFabListener(ServisOkFragment fragment, FloatingActionButton toHide, FloatingActionButton toShow) {
        owner = fragment;
        hideButton = toHide;
        showButton = toShow;
    }

    @Override
    public void onClick(View view) {
        hideButton.setVisibility(View.GONE);
        showButton.setVisibility(View.VISIBLE);
        // Stops the global player directly; the fragment itself is not called here.
        G.mediaPlayer.stop();
    }
}
