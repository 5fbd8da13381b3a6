package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Small "please wait" popup shown while a request runs. Callers request the window feature
 * before show() and dismiss it when the answer arrives.
 */
public class dialog_progres extends Dialog {

    public dialog_progres(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progres);
    }
}
