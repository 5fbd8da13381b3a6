package com.app.javad.minapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final UserServiceAdapter.UserServiceViewHolder holder;
    final LinkData item;

    CallClickListener(UserServiceAdapter.UserServiceViewHolder holder, LinkData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The number dialled is item.tell as it stands, prefixed with "tel:". ACTION_CALL
        // places the call instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(("tel:" + this.item.tell)));
        try {
            G.currentActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("log", "Could not find an activity to place the call.");
        }
    }
}
