/*
 * Handler for the button on openSection's status "0" dialog; a tap only dismisses the dialog.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class SoonDialogDismissListener implements DialogInterface.OnClickListener {
    final SectionNavigator navigator;

    SoonDialogDismissListener(SectionNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
