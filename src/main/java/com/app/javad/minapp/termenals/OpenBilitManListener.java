/*
 * Click handler on the route search screen that opens the bilit_man activity, passing no extras
 * and leaving the search screen open.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;

class OpenBilitManListener implements View.OnClickListener {
    final termenal_mabda_maghsad activity;

    OpenBilitManListener(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, bilit_man.class);
        this.activity.startActivity(intent);
    }
}
