package com.app.javad.minapp.settings;

import android.widget.Toast;

import com.app.javad.minapp.MtaxiApplication;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs on the UI thread because it reads views and shows toasts.
 */
class SaveUserRunnable implements Runnable {
    final SocketUpdateListener saveTask;
    final Object[] args;

    SaveUserRunnable(SocketUpdateListener saveTask, Object[] args) {
        this.saveTask = saveTask;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            JSONArray data = (JSONArray) args[0];
            // A first element with "id" equal to "1" means the server accepted the update.
            if (data.getJSONObject(0).getString("id").equals("1")) {

                // Delete then insert keeps exactly one tbl_user row per user code.
                MtaxiApplication.database.execSQL("DELETE FROM tbl_user WHERE user_name=?",
                        new Object[]{String.valueOf(MtaxiApplication.userCode)});
                String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)";
                // The texts are read again now, not taken from what was sent.
                MtaxiApplication.database.execSQL(sql, new Object[]{String.valueOf(MtaxiApplication.userCode), settings.nameView.getText().toString(), settings.familyView.getText().toString(),
                        settings.phoneView.getText().toString(), String.valueOf(MtaxiApplication.agencyCode), String.valueOf(saveTask.settingsActivity.avatarUrl), String.valueOf(MtaxiApplication.userAccess)});
                Toast.makeText(saveTask.settingsActivity, "ویرایش با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                // userInfo is rebuilt as name, family, phone, avatar, matching indices 0 to 3 read
                // in settings.onCreate.
                if (MtaxiApplication.userInfo.size() > 0) {
                    MtaxiApplication.userInfo.clear();
                }
                MtaxiApplication.userInfo.add(settings.nameView.getText().toString());
                MtaxiApplication.userInfo.add(settings.familyView.getText().toString());
                MtaxiApplication.userInfo.add(settings.phoneView.getText().toString());
                MtaxiApplication.userInfo.add(saveTask.settingsActivity.avatarUrl);

            } else {
                Toast.makeText(saveTask.settingsActivity, "خطا در ویرایش", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(saveTask.settingsActivity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
