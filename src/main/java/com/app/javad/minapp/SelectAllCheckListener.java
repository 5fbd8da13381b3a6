/*
 * Rebuilds G.selectedCancelItems from the owner's items each time the checkbox changes, then
 * redraws the owner's list. When checked, it keeps only items whose checked flag is set; when
 * unchecked, it takes every item.
 */
package com.app.javad.minapp;

import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final laghv_servis owner;

    SelectAllCheckListener(laghv_servis owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i;
        if (isChecked) {
            // Clearing first keeps an item from being added twice across repeated toggles.
            if (G.selectedCancelItems.size() > 0) {
                G.selectedCancelItems.clear();
            }

            for (i = 0; i < this.owner.items.size(); ++i) {
                if (this.owner.items.get(i).checked) {
                    G.selectedCancelItems.add(this.owner.items.get(i));
                }
            }
        } else {
            if (G.selectedCancelItems.size() > 0) {
                G.selectedCancelItems.clear();
            }

            for (i = 0; i < this.owner.items.size(); ++i) {
                G.selectedCancelItems.add(this.owner.items.get(i));
            }
        }

        // notifyDataSetChanged rebinds every row of the owner's list.
        this.owner.adapter.notifyDataSetChanged();
    }
}
