/*
 * Opens the gallery picker on tap; the chosen image comes back through the activity's
 * onActivityResult, which previews it and asks before uploading.
 */
package com.app.javad.minapp.settings;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final settings settingsActivity;

    PickImageClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settingsActivity.openImagePicker();
    }
}
