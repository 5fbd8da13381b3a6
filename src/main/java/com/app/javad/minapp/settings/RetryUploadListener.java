/*
 * Positive button of the upload-retry dialog: uploads the activity's imageFile again, which brings
 * a new progress dialog and UploadCallback, then dismisses this dialog.
 */
package com.app.javad.minapp.settings;

import android.content.DialogInterface;

class RetryUploadListener implements DialogInterface.OnClickListener {
    final UploadCallback uploadCallback;

    RetryUploadListener(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settings activity = uploadCallback.settingsActivity;
        activity.uploadImage(activity.imageFile);
        dialog.dismiss();
    }
}
