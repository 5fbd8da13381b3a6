/*
 * Sends the on-screen profile to the server on tap: name, family name, phone, user code and the
 * current avatarUrl go out as one "update" socket event, whose "update_ok" reply
 * SocketUpdateListener handles.
 */
package com.app.javad.minapp.settings;

import android.view.View;

import com.app.javad.minapp.G;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUserClickListener implements View.OnClickListener {
    final settings settingsActivity;

    UpdateUserClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        JSONObject update = new JSONObject();
        try {
            // avatarUrl is the literal "null" when no image has been set, so that string is sent
            // as the image path.
            update.put("bit_map_img", settingsActivity.avatarUrl);
            update.put("name", settings.nameView.getText());
            update.put("family", settings.familyView.getText());
            update.put("tell", settings.phoneView.getText());
            update.put("user_cod", G.userCode);
            G.socketClient.emit("update", update);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
