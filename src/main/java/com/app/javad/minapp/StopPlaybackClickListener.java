/*
 * Click handler that stops the shared G.mediaPlayer, then calls the fragment's resetSound, in that
 * order.
 */
package com.app.javad.minapp;

import android.view.View;

class StopPlaybackClickListener implements View.OnClickListener {
    final ServisOkFragment owner;

    StopPlaybackClickListener(ServisOkFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        G.mediaPlayer.stop();
        this.owner.resetSound();
    }
}
