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
            if (MtaxiApplication.selectedCancelItems.size() > 0) {
                MtaxiApplication.selectedCancelItems.clear();
            }

            for (i = 0; i < this.owner.items.size(); ++i) {
                if (this.owner.items.get(i).checked) {
                    MtaxiApplication.selectedCancelItems.add(this.owner.items.get(i));
                }
            }
        } else {
            if (MtaxiApplication.selectedCancelItems.size() > 0) {
                MtaxiApplication.selectedCancelItems.clear();
            }

            for (i = 0; i < this.owner.items.size(); ++i) {
                MtaxiApplication.selectedCancelItems.add(this.owner.items.get(i));
            }
        }

        this.owner.adapter.notifyDataSetChanged();
    }
}
