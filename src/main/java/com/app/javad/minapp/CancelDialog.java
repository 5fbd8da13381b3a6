/*
 * Fades in a reservation panel, wires its close, cancel and restart buttons, and can send the
 * current trip to the server over the socket. onCreate inflates the layout and runs a 1.5 s alpha
 * fade on the content. It attaches click listeners that each receive this dialog. It subscribes
 * ServiceStatusCallback to the "check_servis_serzerv" event with the same views, so server updates
 * can change them. sendServiceRequest reads only static fields of G, so those must be filled
 * before it is called.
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
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelDialog extends Dialog
 {

    public CancelDialog(Context context)
    {
        super(context);
    }

  /**
   * Builds the request from global G state and emits it as "get_servis".
   * selectedPoints needs at least four entries and userInfo three, or get throws before anything
   * is sent.
   */
  final void sendServiceRequest()
    {
        JSONObject request = new JSONObject();

        try {
            request.put("code_ajans", G.agencyCode);
            request.put("count_servis", G.serviceCount);
            request.put("code_user", G.userCode);
            // Indices 0 and 1 go to the lat_ keys and 2 and 3 to the lan_ keys, so the list must
            // hold start then end for one axis, then start then end for the other.
            request.put("lat_start", G.selectedPoints.get(0));
            request.put("lat_end", G.selectedPoints.get(1));
            request.put("lan_start", G.selectedPoints.get(2));
            request.put("lan_end", G.selectedPoints.get(3));
            request.put("user_name", G.userInfo.get(0));
            request.put("user_family", G.userInfo.get(1));
            request.put("user_tell", G.userInfo.get(2));
            request.put("str_mabda", G.pickupAddress);
            request.put("str_maghsad", G.dropoffAddress);
            request.put("servis_mablagh", G.totalPrice);
            request.put("servis_raft_va_bargasht", G.bonusFlag);
            G.socketClient.emit("get_servis", request);
        }
        catch (JSONException e)
        {
            // A failing put skips the remaining puts and the emit, and the error is only printed,
            // so the caller gets no signal that nothing was sent.
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dialog_laghv);
        Button closeButton = (Button)findViewById(R.id.btn_close_servis);
        Button cancelButton = (Button)findViewById(R.id.btn_laghv_servis);
        TextView messageText = (TextView)findViewById(R.id.txt_msg_rezerv);
        Button restartButton = (Button)findViewById(R.id.btn_servis_restart);
        View contentLayout = findViewById(R.id.linear_laghv);
        // Opacity goes from 0 to 1 over 1500 ms on a decelerating curve, so the panel appears
        // quickly and then settles.
        Animation animation = new AlphaAnimation(0F, 1.0F);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1500L);
        // The hide-then-show comes just before the fade is attached.
        contentLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setAnimation(animation);
        // RetryClickListener gets the message text and both the cancel and restart buttons so it
        // can change them. The same views go to ServiceStatusCallback below.
        restartButton.setOnClickListener(new RetryClickListener(this, messageText, cancelButton, restartButton));
        closeButton.setOnClickListener(new DialogDismissListener(this));
        cancelButton.setOnClickListener(new CancelDialogClickListener(this));
        // Updates are posted through G.currentActivity, not through this dialog.
        G.socketClient.on("check_servis_serzerv", new ServiceStatusCallback(this, closeButton, cancelButton, messageText, restartButton));
    }
}
