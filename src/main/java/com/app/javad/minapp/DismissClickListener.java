/*
 * Closes the given dialog when the view this listener is set on is tapped.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final main_cardviewda owner;
    private final Dialog dialog;

    DismissClickListener(main_cardviewda owner, Dialog dialog) {


        this.owner = owner;

        this.dialog = dialog;

    }


    @Override
    public void onClick(View v) {

        dialog.dismiss();

    }

}
