package com.app.javad.minapp.termenals;

import android.view.View;

import com.app.javad.minapp.G;

/**
 * Handles a tap on an origin row. It records the terminal id and service percent, resets the
 * destination to 0 with an empty label, shows the origin name, closes the sheet and reloads
 * routes. The reset is needed because loadRoutes replaces the destination list.
 */
class OriginSelectListener implements View.OnClickListener {
    final OriginAdapter.OriginViewHolder owner;
    final TerminalEntry item;

    OriginSelectListener(OriginAdapter.OriginViewHolder owner, TerminalEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        G.selectedOriginId = Integer.parseInt(item.terminalId);
        G.selectedDestinationId = 0;
        G.servicePercent = item.servicePercent;
        G.destinationView.setText("");
        G.originView.setText(item.terminalName);
        G.originPickerSheet.dismiss();
        OriginAdapter.loadRoutes();
    }
}
