/*
 * Shows a dialog whose layout fades in over 1.5 seconds, and wires a call button and a close
 * button to listeners that receive this dialog. Views are looked up in onCreate after
 * setContentView, because findViewById finds nothing before the content is set.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

public class CallDriverDialog extends Dialog {


    public CallDriverDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_tell_user_data_off);

        Button callButton = (Button) findViewById(R.id.btn_call_driver);
        Button closeButton = (Button) findViewById(R.id.btn_close_call);

        View offLayout = findViewById(R.id.linear_off);
        // Alpha runs from 0 to 1 with deceleration, so the layout brightens quickly at first and
        // settles at full opacity at 1500 ms.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(1500);

        offLayout.setVisibility(View.GONE);
        offLayout.setVisibility(View.VISIBLE);
        // setAnimation only attaches the animation; it starts when the view is next drawn.
        offLayout.setAnimation(anim);



        callButton.setOnClickListener(new CallDriverClickListener(this));

        closeButton.setOnClickListener(new CallDriverDismissListener(this));



    }
}
