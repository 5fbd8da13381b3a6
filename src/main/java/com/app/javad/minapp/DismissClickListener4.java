package com.app.javad.minapp;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final InsertStarLocationDialog dialog;

    DismissClickListener4(InsertStarLocationDialog mapDialog) {
        this.dialog = mapDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
