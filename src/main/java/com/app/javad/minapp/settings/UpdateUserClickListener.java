package com.app.javad.minapp.settings;

import android.view.View;

import com.app.javad.minapp.MtaxiApplication;

import f.a.b_2;
import f.a.d_2;

/**
 * Sends the current profile texts over the socket. The reply arrives on "update_ok" and
 * SocketUpdateListener stores it.
 */
class UpdateUserClickListener implements View.OnClickListener {
    final settings settingsActivity;

    UpdateUserClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        d_2 update = new d_2();
        try {
            // avatarUrl stays "null" until an image is loaded or uploaded.
            update.a("bit_map_img", (Object) settingsActivity.avatarUrl);
            update.a("name", settings.nameView.getText());
            update.a("family", settings.familyView.getText());
            update.a("tell", settings.phoneView.getText());
            update.a("user_cod", (Object) MtaxiApplication.userCode);
            MtaxiApplication.socketClient.a("update", update);
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
