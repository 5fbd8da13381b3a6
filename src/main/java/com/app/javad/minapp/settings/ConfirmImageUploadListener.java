/*
 * Positive button of the image-upload confirmation dialog: starts the upload of the activity's
 * imageFile, set in onActivityResult just before this dialog appeared, then dismisses the dialog.
 */
package com.app.javad.minapp.settings;

import android.content.DialogInterface;

class ConfirmImageUploadListener implements DialogInterface.OnClickListener {
    final settings settingsActivity;

    ConfirmImageUploadListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingsActivity.uploadImage(settingsActivity.imageFile);
        dialog.dismiss();
    }
}
