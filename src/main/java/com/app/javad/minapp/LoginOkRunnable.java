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
        JSONArray data = (JSONArray) this.args[0];
        try {
            org.json.JSONObject dataJsonObject = data.getJSONObject(0);
            String status = dataJsonObject.getString("id");
            switch (status) {
                case "1":
                    Toast.makeText(G.appContext, "عملیات با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                    String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) " +
                            "VALUES(?,?,?,?,?,?,?)";

                    G.database.execSQL(sql, new Object[]{
                            G.itemDataList.get(0).description,
                            G.itemDataList.get(0).code,
                            G.itemDataList.get(0).title,
                            G.itemDataList.get(0).imageUrl,
                            G.itemDataList.get(0).address,
                            G.itemDataList.get(0).phone,
                            G.itemDataList.get(0).date});
                    // The new user is the session's user from here on, as login_user loads a
                    // stored one; the home-data load binds the socket to userCode.
                    G.userCode = G.itemDataList.get(0).description;
                    G.userAccess = G.itemDataList.get(0).date;
                    G.agencyCode = G.itemDataList.get(0).address;
                    G.userInfo.clear();
                    G.userInfo.add(G.itemDataList.get(0).code);
                    G.userInfo.add(G.itemDataList.get(0).title);
                    G.userInfo.add(G.itemDataList.get(0).imageUrl);
                    G.userInfo.add(G.itemDataList.get(0).phone);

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
