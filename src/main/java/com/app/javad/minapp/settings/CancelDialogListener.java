/*
 * Negative button of the image-upload confirmation dialog: it cancels the dialog, so the picked
 * image stays as a preview but is not uploaded.
 */
package com.app.javad.minapp.settings;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final settings settingsActivity;

    CancelDialogListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
