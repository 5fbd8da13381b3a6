/*
 * Closes the given dialog of insert_address_sefaresh_mahsol when the view this listener is set on
 * is tapped.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final insert_address_sefaresh_mahsol owner;
    private final Dialog dialog;

    DismissDialogListener(insert_address_sefaresh_mahsol owner, Dialog dialog) {


        this.owner = owner;

        this.dialog = dialog;

    }


    @Override
    public void onClick(View v) {

        dialog.dismiss();

    }

}
