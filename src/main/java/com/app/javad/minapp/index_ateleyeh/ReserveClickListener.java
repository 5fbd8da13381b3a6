/*
 * Handles a click by opening atleyeh with the owning activity's atleyehId, name and tell. They are
 * passed under the same keys that index_ateleyeh read them from.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.atleyeh;

class ReserveClickListener implements View.OnClickListener {
    final index_ateleyeh activity;

    ReserveClickListener(index_ateleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, atleyeh.class);
        intent.putExtra("id_atleyeh", this.activity.atleyehId);
        intent.putExtra("name_atleyeh", this.activity.name);
        intent.putExtra("tell_atleyeh", this.activity.tell);
        this.activity.startActivity(intent);
    }
}
