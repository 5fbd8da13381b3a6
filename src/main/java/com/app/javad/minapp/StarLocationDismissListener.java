/*
 * Click listener that closes the InsertStarLocationDialog given to its constructor and does
 * nothing else.
 */
package com.app.javad.minapp;

import android.view.View;

class StarLocationDismissListener implements View.OnClickListener {
    final InsertStarLocationDialog dialog;

    StarLocationDismissListener(InsertStarLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
