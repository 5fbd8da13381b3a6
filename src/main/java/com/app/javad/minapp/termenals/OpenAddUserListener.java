/*
 * Click handler on the add_user_mosafer screen that starts termenal_add_user, where
 * AddUserSubmitListener checks and saves a new passenger.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;

class OpenAddUserListener implements View.OnClickListener {
    final add_user_mosafer activity;

    OpenAddUserListener(add_user_mosafer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, termenal_add_user.class);
        this.activity.startActivity(intent);
    }
}
