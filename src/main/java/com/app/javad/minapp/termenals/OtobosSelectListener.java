/*
 * Click handler for one search result row. It copies the trip's id, discount amount and type, bus
 * model and company name into G, then starts select_otobos_sandali with the trip's details as
 * intent extras.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;

class OtobosSelectListener implements View.OnClickListener {
    final OtobosSearchAdapter.OtobosViewHolder holder;

    final OtobosTrip item;

    OtobosSelectListener(OtobosSearchAdapter.OtobosViewHolder holder, OtobosTrip item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        com.app.javad.minapp.G.selectedTripId = item.id;
        com.app.javad.minapp.G.discountAmount = item.discountAmount;
        com.app.javad.minapp.G.discountType = item.discountType;
        // Model and company go with the sold ticket.
        com.app.javad.minapp.G.busModel = item.busModel;
        com.app.javad.minapp.G.companyName = item.companyName;

        Intent intent = new Intent(com.app.javad.minapp.G.currentActivity, select_otobos_sandali.class);
        // The extra keys keep the server's field names, so the receiving activity finds each value
        // only under these exact strings.
        intent.putExtra("sandali_rezerv", item.reservedSeats);
        intent.putExtra("name_otobos", item.busName);
        intent.putExtra("id_mabda", item.originId);
        intent.putExtra("id_maghsad", item.destinationId);
        intent.putExtra("modle_otobos", item.busModel);
        intent.putExtra("date_harakat", item.departureDate);
        intent.putExtra("time_harakat", item.departureTime);
        intent.putExtra("mablagh", item.price);
        intent.putExtra("name_mabda", item.originTerminalName);
        intent.putExtra("name_maghsad", item.destinationTerminalName);
        // The icon is sent as a full address (base URL plus path), the same one the row displays.
        intent.putExtra("url_icon_termenal", com.app.javad.minapp.G.iconBaseUrl + item.iconPath);
        intent.putExtra("name_sherkat", item.companyName);
        // Started from G.currentActivity rather than the view's context, so that field must point
        // at a live activity.
        com.app.javad.minapp.G.currentActivity.startActivity(intent);
    }
}
