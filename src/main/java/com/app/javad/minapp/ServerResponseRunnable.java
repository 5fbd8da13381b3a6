/*
 * Reads the server's reply to a user insert on the UI thread. The "id" of the first element picks
 * a success path, one of two toasts, or no action. On success, a row is written to tbl_user, the
 * dialog is finished and Load_index_data_page opens.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.widget.Toast;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import org.json.JSONArray;
import org.json.JSONException;

class ServerResponseRunnable implements Runnable {
    final Object[] args;
    final ServerCallback owner;

    ServerResponseRunnable(ServerCallback owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        // args[0] must be a JSONArray. Its first element's "id" decides the outcome.
        JSONArray result = (JSONArray) this.args[0];

        try {
            String id = result.getJSONObject(0).getString("id");
            int status;
            // Maps the id to a status: "1" gives 0, "2" gives 1, "3" gives 2, and any other id
            // gives -1. For example, "4" ends in the silent return below.
            switch (id) {
                case "1": {
                    status = 0;
                    break;
                }
                case "2": {
                    status = 1;
                    break;
                }
                case "3": {
                    status = 2;
                    break;
                }
                default: {
                    status = -1;
                }
            }

            if (status != 0) {
                Toast toast;
                if (status != 1) {
                    if (status != 2) {
                        return;
                    }
                    toast = Toast.makeText(G.appContext, "خطا در ثبت اطلاعات", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(G.appContext, "شما عضو مین اپ هستید لطفا با همین شماره وارد شوید", Toast.LENGTH_SHORT);
                }

                toast.show();
            } else {
                Toast.makeText(G.appContext, "عملیات با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                // Uses the same SQL text and column order as the click-time insert, so both paths
                // fill the same seven columns.
                String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)";
                Object[] values;
                // When loginUserCheck is 0, the row comes from the dialog's fields. Otherwise it
                // comes from the first G.itemDataList entry, which must exist.
                if (this.owner.owner.loginUserCheck == 0) {
                    values = new Object[]{String.valueOf(this.owner.owner.userName), String.valueOf(this.owner.owner.firstName), String.valueOf(this.owner.owner.lastName), String.valueOf(this.owner.owner.tellNumber), String.valueOf(this.owner.owner.agencyCode), String.valueOf(this.owner.owner.imageUrl), String.valueOf(this.owner.owner.access)};
                } else {
                    values = new Object[]{String.valueOf(G.itemDataList.get(0).userName), String.valueOf(G.itemDataList.get(0).name), String.valueOf(G.itemDataList.get(0).family), String.valueOf(G.itemDataList.get(0).tell), String.valueOf(G.itemDataList.get(0).agencyCode), String.valueOf(G.itemDataList.get(0).image), String.valueOf(G.itemDataList.get(0).access)};
                }

                // execSQL throws SQLException if the insert fails, which stops the code here
                // before finish() and before the next page opens.
                G.database.execSQL(sql, values);
                // The dialog is finished before the next page starts, so Back from that page does
                // not return to it.
                this.owner.owner.finish();
                Intent intent = new Intent(this.owner.owner, Load_index_data_page.class);
                this.owner.owner.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(G.appContext, "error:", Toast.LENGTH_SHORT).show();
        }

    }
}
