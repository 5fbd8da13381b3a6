package com.app.javad.minapp;

import android.content.DialogInterface;

/**
 * Closes the "install the new version" dialog that openSection shows for an unknown category.
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SectionNavigator navigator;

    DismissDialogClickListener(SectionNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
