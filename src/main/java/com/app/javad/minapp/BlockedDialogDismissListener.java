/*
 * Handler for the button on the blocked-section dialog that SectionNavigator.openSection shows; a
 * tap only dismisses the dialog.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class BlockedDialogDismissListener implements DialogInterface.OnClickListener {
    final SectionNavigator navigator;

    BlockedDialogDismissListener(SectionNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
