/*
 * Applies the server's reply to a profile update on the UI thread: a JSON array whose first object
 * has id "1" means success, after which the local user row and G.userInfo are rewritten from the
 * on-screen fields and the current avatarUrl; any other id shows an error toast, and a malformed
 * reply shows a generic one.
 */
package com.app.javad.minapp.settings;

import android.widget.Toast;

import com.app.javad.minapp.G;

import org.json.JSONArray;
import org.json.JSONException;

class SaveUserRunnable implements Runnable {
    final SocketUpdateListener updateListener;
    final Object[] args;

    SaveUserRunnable(SocketUpdateListener updateListener, Object[] args) {
        this.updateListener = updateListener;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONArray data = (JSONArray) args[0];
            if (data.getJSONObject(0).getString("id").equals("1")) {

                // The old row for this user_name is deleted first so the insert replaces it rather
                // than adding a second row for the same user.
                G.database.execSQL("DELETE FROM tbl_user WHERE user_name=?",
                        new Object[]{String.valueOf(G.userCode)});
                String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)";
                G.database.execSQL(sql, new Object[]{String.valueOf(G.userCode), settings.nameView.getText().toString(), settings.familyView.getText().toString(),
                        settings.phoneView.getText().toString(), String.valueOf(G.agencyCode), String.valueOf(updateListener.settingsActivity.avatarUrl), String.valueOf(G.userAccess)});
                Toast.makeText(updateListener.settingsActivity, "ویرایش با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                // G.userInfo is rebuilt in the order name, family, phone, avatar, the same indices
                // 0 to 3 that settings.onCreate reads.
                if (G.userInfo.size() > 0) {
                    G.userInfo.clear();
                }
                G.userInfo.add(settings.nameView.getText().toString());
                G.userInfo.add(settings.familyView.getText().toString());
                G.userInfo.add(settings.phoneView.getText().toString());
                G.userInfo.add(updateListener.settingsActivity.avatarUrl);

            } else {
                Toast.makeText(updateListener.settingsActivity, "خطا در ویرایش", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(updateListener.settingsActivity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
