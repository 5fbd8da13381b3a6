/*
 * Handles the server's login reply on the UI thread. An id of "2" in the first row marks an
 * unknown number: the activity's userFound is set to 2 and a toast is shown. Otherwise the user's
 * fields go into G's globals and a new tbl_user row, and the activity's UserLoginTask is started.
 * Then Load_index_data_page opens.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.widget.Toast;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import org.json.JSONArray;

class LoginResultRunnable implements Runnable {
    final LoginCallback callbackOwner;
    final Object[] args;

    LoginResultRunnable(LoginCallback callbackOwner, Object[] args) {
        this.callbackOwner = callbackOwner;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            // The first event argument must be a JSONArray; anything else throws
            // ClassCastException into the catch below.
            JSONArray response = (JSONArray) args[0];

            // The reply is read only from its first object; an empty array throws and ends in the
            // error toast.
            if (response.getJSONObject(0).getString("id").equals("2")) {
                callbackOwner.activity.userFound = 2;
                Toast.makeText(callbackOwner.activity, "شماره موبایل نا معتبر است لطفا ثبت نام کنید", Toast.LENGTH_SHORT).show();
                return;
            }

            String name = response.getJSONObject(0).getString("name");
            String family = response.getJSONObject(0).getString("family");
            String tell = response.getJSONObject(0).getString("tell");
            String userName = response.getJSONObject(0).getString("user_name");
            String agencyCode = response.getJSONObject(0).getString("code_ajans");
            String access = response.getJSONObject(0).getString("access");
            String image = response.getJSONObject(0).getString("image");

            if (G.userInfo.size() > 0) {
                // The list is cleared first so the four entries below are always at indices 0 to
                // 3: name, family, tell, image.
                G.userInfo.clear();
            }
            G.userInfo.add(name);
            G.userInfo.add(family);
            G.userInfo.add(tell);
            G.userInfo.add(image);
            G.userAccess = access;
            G.userCode = userName;
            G.agencyCode = agencyCode;

            callbackOwner.activity.userFound = 1;

            // The login task is built with the activity's stored userName and userPass, after the
            // progress view is shown.
            callbackOwner.activity.showProgress(true);
            callbackOwner.activity.loginTask = callbackOwner.activity.new UserLoginTask(callbackOwner.activity.userName, callbackOwner.activity.userPass);
            callbackOwner.activity.loginTask.execute((Void) null);

            String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)";

            // Bound arguments fill the seven placeholders in column order, so the values go in as
            // data and not as SQL text.
            G.database.execSQL(sql, new Object[]{userName, name, family, tell, agencyCode, image, access});

            Intent intent = new Intent(callbackOwner.activity, Load_index_data_page.class);
            callbackOwner.activity.startActivity(intent);

        } catch (Exception e) {
            // Any failure, including a missing JSON key or a database error, ends here. Globals
            // set and the task started before the failure stay as they are.
            e.printStackTrace();
            Toast.makeText(callbackOwner.activity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
