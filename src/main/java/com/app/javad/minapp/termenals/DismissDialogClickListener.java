/*
 * Click listener that closes the Dialog given to its constructor, whichever view was clicked.
 */
package com.app.javad.minapp.termenals;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(peyment_termenal peymentActivity,Dialog dialog){
        this.peymentActivity=peymentActivity;
        this.dialog=dialog;
    }

    final Dialog dialog;
    final peyment_termenal peymentActivity;
    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
