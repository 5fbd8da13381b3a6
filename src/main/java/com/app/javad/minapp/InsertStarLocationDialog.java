/*
 * Dialog for saving a favourite trip with an origin and a destination address. onCreate inflates
 * the form, fades it in from transparent to opaque with a decelerating curve over 1500 ms, and
 * then wires the two buttons. Close goes to StarLocationDismissListener. Insert goes to
 * InsertLocationClick, which receives this dialog and both fields so it can validate, store the
 * row and dismiss.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;

public class InsertStarLocationDialog extends Dialog {
    public InsertStarLocationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dialog_insert_star_location);
        EditText originText = (EditText) findViewById(R.id.txt_mabda_star_location);
        EditText destinationText = (EditText) findViewById(R.id.txt_maghsad_star_location);
        Button insertButton = (Button) findViewById(R.id.btn_insert_star_location);
        Button closeButton = (Button) findViewById(R.id.btn_close_insert_star_location);
        View formLayout = findViewById(R.id.linear_star_location);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(1500);
        // The layout is toggled to GONE and back to VISIBLE before the animation is attached to
        // it.
        formLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
        formLayout.setAnimation(alphaAnimation);
        closeButton.setOnClickListener(new StarLocationDismissListener(this));
        insertButton.setOnClickListener(new InsertLocationClick(this, originText, destinationText));
    }
}
