/*
 * Click handler for a CallDriverDialog's dismiss button; it holds only that dialog and touches no
 * shared state.
 */
package com.app.javad.minapp;

import android.view.View;

/**
 * Closes the CallDriverDialog it was created for.
 */
class CallDriverDismissListener implements View.OnClickListener {

    final CallDriverDialog dialog;

    CallDriverDismissListener(CallDriverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
