/*
 * On each click, opens a new DestinationBusSheet as a bottom sheet over the search activity.
 */
package com.app.javad.minapp.termenals;

import android.view.View;

class OpenDestinationPickerListener implements View.OnClickListener {
    final termenal_mabda_maghsad activity;

    OpenDestinationPickerListener(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new sheet replaces whatever G.destinationPickerSheet held, so the field refers to
        // the latest sheet opened.
        com.app.javad.minapp.G.destinationPickerSheet = new DestinationBusSheet();
        com.app.javad.minapp.G.destinationPickerSheet.show(this.activity.getSupportFragmentManager(), com.app.javad.minapp.G.destinationPickerSheet.getTag());
    }
}
