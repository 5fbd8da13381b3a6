/*
 * Handles the server's reply to a registration request on the UI thread, using the status code in
 * the reply's first object. On success it saves the pending user held in G.itemDataList into the
 * local tbl_user table and sets the session globals from that user. It then replaces the current
 * screen with the home-data loader. Other status codes only show a toast, and a malformed reply
 * shows an error toast.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.widget.Toast;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import org.json.JSONArray;
import org.json.JSONException;

class LoginOkRunnable implements Runnable {
    final LoginResponseCallback owner;
    final Object[] args;

    LoginOkRunnable(LoginResponseCallback owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        // The first socket argument must be a JSONArray, or the cast throws. Its first object's
        // "id" field carries the status code, not a record id.
        JSONArray data = (JSONArray) this.args[0];
        try {
            org.json.JSONObject dataJsonObject = data.getJSONObject(0);
            String status = dataJsonObject.getString("id");
            switch (status) {
                // "1" is the only branch that changes state. Every other branch shows a toast or
                // does nothing and returns.
                case "1":
                    Toast.makeText(G.appContext, "عملیات با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                    // The column order matches the value array below, and both use element 0 of
                    // G.itemDataList, which registerUser fills with exactly one user before
                    // emitting.
                    String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) " +
                            "VALUES(?,?,?,?,?,?,?)";

                    G.database.execSQL(sql, new Object[]{
                            G.itemDataList.get(0).userName,
                            G.itemDataList.get(0).name,
                            G.itemDataList.get(0).family,
                            G.itemDataList.get(0).tell,
                            G.itemDataList.get(0).agencyCode,
                            G.itemDataList.get(0).image,
                            G.itemDataList.get(0).access});
                    // The new user is the session's user from here on, as login_user loads a
                    // stored one; the home-data load binds the socket to userCode.
                    G.userCode = G.itemDataList.get(0).userName;
                    G.userAccess = G.itemDataList.get(0).access;
                    G.agencyCode = G.itemDataList.get(0).agencyCode;
                    // userInfo is rebuilt in a fixed order: name, family, tell, image.
                    G.userInfo.clear();
                    G.userInfo.add(G.itemDataList.get(0).name);
                    G.userInfo.add(G.itemDataList.get(0).family);
                    G.userInfo.add(G.itemDataList.get(0).tell);
                    G.userInfo.add(G.itemDataList.get(0).image);

                    // The registration activity is finished before the next screen starts, so Back
                    // does not return to the form.
                    owner.activity.finish();
                    Intent intent = new Intent(owner.activity, Load_index_data_page.class);
                    owner.activity.startActivity(intent);
                    return;

                case "2":
                    Toast.makeText(G.appContext, "شما عضو مین اپ هستید لطفا با همین شماره وارد شوید", Toast.LENGTH_SHORT).show();
                    return;

                case "3":
                    Toast.makeText(G.appContext, "خطا در ثبت اطلاعات", Toast.LENGTH_SHORT).show();
                    return;
                default:
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(G.appContext, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
