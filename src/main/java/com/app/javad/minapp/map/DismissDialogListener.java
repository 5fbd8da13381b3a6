package com.app.javad.minapp.map;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final GpsButtonClickListener owner;
    final Dialog finalAlert;

    DismissDialogListener(GpsButtonClickListener owner, Dialog finalAlert) {
               this.owner=owner;
               this.finalAlert = finalAlert;
           }
           /**
            * Closes the dialog with no other action. owner is stored but not read here.
            */
           public void onClick(View v) {
               finalAlert.dismiss();
           }
       }
