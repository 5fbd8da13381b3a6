/*
 * Click listener that dismisses the CancelDialog given at construction, whatever view was clicked.
 */
package com.app.javad.minapp;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CancelDialog dialog;

    DialogDismissListener(CancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
