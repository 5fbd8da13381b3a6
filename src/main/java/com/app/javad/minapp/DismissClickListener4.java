package com.app.javad.minapp;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final MapDialog dialog;

    DismissClickListener4(MapDialog mapDialog) {
        this.dialog = mapDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
