package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class LocationClickListener implements View.OnClickListener {
    final StarLocationAdapter.LocationViewHolder holder;
    final ContactData item;

    LocationClickListener(StarLocationAdapter.LocationViewHolder holder, ContactData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The list is cleared so it ends up holding exactly this item's four values.
        if (G.selectedPoints.size() > 0) {
            G.selectedPoints.clear();
        }
        // The values are added in the order startLat, startLng, endLat, endLng. A non-numeric one
        // throws NumberFormatException and leaves the list cleared or partly filled.
        G.selectedPoints.add(Double.parseDouble(this.item.startLat));
        G.selectedPoints.add(Double.parseDouble(this.item.startLng));
        G.selectedPoints.add(Double.parseDouble(this.item.endLat));
        G.selectedPoints.add(Double.parseDouble(this.item.endLng));

        G.currentActivity.finish();
        Intent intent = new Intent(G.currentActivity, laghv_servis.class);
        // The "star" extra is set to "1" for the screen opened next.
        intent.putExtra("star", "1");
        G.currentActivity.startActivity(intent);
    }
}
