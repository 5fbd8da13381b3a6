package com.app.javad.minapp.map;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.G;
import com.app.javad.minapp.search_address_name;

/**
 * Search button: opens the search by place name, as the voice search does (main.onActivityResult)
 * but with an empty box. The place picked there is applied in main.onResume.
 */
class AddressClickListener implements View.OnClickListener {
    final MapFragment owner;

    AddressClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        G.pendingAddress = null;
        G.pendingPoint = null;
        G.voiceQuery = null;
        owner.startActivity(new Intent(G.currentActivity, search_address_name.class));
    }
}
