/*
 * Handles a click by opening dialog_show_address with the owning index_ateleyeh activity's image
 * path, name and tell as extras.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final index_ateleyeh activity;

    AddressClickListener(index_ateleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, dialog_show_address.class);
        // The path goes under "location", and the dialog derives its image folder from it.
        intent.putExtra("location", this.activity.img_marketes);
        intent.putExtra("name", this.activity.name);
        intent.putExtra("tell", this.activity.tell);
        this.activity.startActivity(intent);
    }
}
