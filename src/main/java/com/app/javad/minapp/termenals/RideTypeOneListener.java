/*
 * A tap stores ride type "1" in the shared G.rideType, then opens termenal_mabda_maghsad, started
 * from G.currentActivity rather than from the owner screen.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.G;

class RideTypeOneListener implements View.OnClickListener {
    final select_otobos_or_taxi owner;

    RideTypeOneListener(select_otobos_or_taxi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        G.rideType="1";

        Intent intent=new Intent(G.currentActivity,termenal_mabda_maghsad.class);
        G.currentActivity.startActivity(intent);

    }
}
