/*
 * Guards the search button: loadRoutes on the activity runs only when an origin id, a destination
 * id and a date have all been chosen.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
    final termenal_mabda_maghsad activity;

    SearchClickListener(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Zero ids and an empty date are the unset values; DatePickedListener writes "" after
        // rejecting a date.
        if (com.app.javad.minapp.G.selectedOriginId == 0 || com.app.javad.minapp.G.selectedDestinationId == 0 || "".equals(com.app.javad.minapp.G.selectedDate)) {
            Toast.makeText(this.activity, "لطفا اطلاعات سفر را کامل وارد کنید", Toast.LENGTH_LONG).show();
            return;
        }

        this.activity.loadRoutes();
    }
}
