/*
 * On each click, creates a new OriginBusSheet, stores it in G.originPickerSheet in place of any
 * earlier sheet, and shows it over the search activity.
 */
package com.app.javad.minapp.termenals;

import android.view.View;

class OpenOriginPickerListener implements View.OnClickListener {
    final termenal_mabda_maghsad activity;

    OpenOriginPickerListener(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.app.javad.minapp.G.originPickerSheet = new OriginBusSheet();
        com.app.javad.minapp.G.originPickerSheet.show(this.activity.getSupportFragmentManager(), com.app.javad.minapp.G.originPickerSheet.getTag());
    }
}
