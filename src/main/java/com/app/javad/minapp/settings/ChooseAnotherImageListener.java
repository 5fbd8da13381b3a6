/*
 * Negative button of the upload-retry dialog: it opens the gallery picker through the activity and
 * then calls uploadImage with the file the activity holds at that moment.
 */
package com.app.javad.minapp.settings;

import android.content.DialogInterface;

class ChooseAnotherImageListener implements DialogInterface.OnClickListener {
    final UploadCallback uploadCallback;

    ChooseAnotherImageListener(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        uploadCallback.settingsActivity.openImagePicker();
        settings activity = uploadCallback.settingsActivity;
        activity.uploadImage(activity.imageFile);
    }
}
