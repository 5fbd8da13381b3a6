package com.app.javad.minapp.termenals;

import android.view.View;

import com.app.javad.minapp.G;

/**
 * Handles a tap on a destination row: it parses the pair's second string as the destination id,
 * shows the first string in G.destinationView and closes the picker sheet. Integer.parseInt throws
 * NumberFormatException if second is not a plain integer.
 */
class DestinationSelectListener implements View.OnClickListener {
    final DestinationAdapter.DestinationViewHolder owner;
    final StringPair item;

    DestinationSelectListener(DestinationAdapter.DestinationViewHolder owner, StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        G.selectedDestinationId = Integer.parseInt(item.second);
        G.destinationView.setText(item.first);
        G.destinationPickerSheet.dismiss();
    }
}
