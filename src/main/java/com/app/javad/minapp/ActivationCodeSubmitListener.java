/*
 * Checks a six-part activation code against the dialog's statusText when the submit view is
 * clicked. On a match, it either stores the user in tbl_user and opens Load_index_data_page, or
 * sends the first G.itemDataList entry over G.socketClient as an "insert_user" event. A code of
 * the wrong length or a mismatch only shows a short toast. The dialog's fields are read when the
 * click happens, so they must already be set by then.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Toast;

import com.app.javad.minapp.load_data_index_page_min_app.Load_index_data_page;

import org.json.JSONException;

class ActivationCodeSubmitListener implements View.OnClickListener {
    final TextInputEditText digit1;
    final TextInputEditText digit2;
    final TextInputEditText digit3;
    final TextInputEditText digit4;
    final TextInputEditText digit5;
    final TextInputEditText digit6;
    final dialog_set_code_falsazi dialog;

    ActivationCodeSubmitListener(dialog_set_code_falsazi dialog, TextInputEditText digit1, TextInputEditText digit2, TextInputEditText digit3, TextInputEditText digit4, TextInputEditText digit5, TextInputEditText digit6) {
        this.dialog = dialog;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
    }

    @Override
    public void onClick(View view) {
        // Joins the six fields in order with no separator. An empty field adds nothing, so only
        // the total length is tested below, not the length of each field.
        String code = this.digit1.getText().toString() + this.digit2.getText().toString() + this.digit3.getText().toString() + this.digit4.getText().toString() + this.digit5.getText().toString() + this.digit6.getText().toString();
        // Fields holding "12", "", "3", "4", "5" and "6" also give six characters and go on to the
        // comparison.
        if (code.length() == 6) {
            // String.equals compares exactly and is case-sensitive. Any difference skips the
            // return and falls through to the invalid-code toast.
            if (code.equals(this.dialog.statusText)) {
                // When loginUserCheck is 0, the user is stored locally from the dialog's fields.
                // Otherwise the first G.itemDataList entry is sent to the server.
                if (dialog.loginUserCheck == 0) {
                    String sql = "INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)";

                    // The seven values fill the placeholders in the column order of the SQL text,
                    // so both lists must be kept in the same order.
                    G.database.execSQL(sql, new Object[]{String.valueOf(dialog.userName), String.valueOf(dialog.firstName), String.valueOf(dialog.lastName), String.valueOf(dialog.tellNumber), String.valueOf(dialog.agencyCode), String.valueOf(dialog.imageUrl), String.valueOf(dialog.access)});

                    Intent intent = new Intent(dialog, Load_index_data_page.class);
                    dialog.startActivity(intent);
                } else {
                    // G.itemDataList must hold at least one entry, or get(0) throws
                    // IndexOutOfBoundsException.
                    org.json.JSONObject user = new org.json.JSONObject();
                    try {
                        user.put("name", G.itemDataList.get(0).name);
                        user.put("family", G.itemDataList.get(0).family);
                        user.put("tell", G.itemDataList.get(0).tell);
                        user.put("user_name", G.itemDataList.get(0).userName);
                        user.put("user_pass", G.itemDataList.get(0).password);
                        user.put("access", G.itemDataList.get(0).access);
                        user.put("lat", G.itemDataList.get(0).lat);
                        user.put("long", G.itemDataList.get(0).lng);
                        user.put("img", G.itemDataList.get(0).image);
                        user.put("code_ajans", G.itemDataList.get(0).agencyCode);
                        user.put("date_time", G.itemDataList.get(0).dateTime);
                        user.put("data_on_off", G.itemDataList.get(0).dataOnOff);
                        G.socketClient.emit("insert_user", user);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning here, in both branches, keeps a matched code from reaching the
                // invalid-code toast below.
                return;
            }
            Toast.makeText(G.appContext, "کد فعال سازی نا معتبر است", Toast.LENGTH_SHORT).show();
        } else {
            // Reached when the joined code is not exactly six characters long.
            Toast.makeText(G.appContext, "کد فعال سازی را درست وارد کنید", Toast.LENGTH_SHORT).show();
        }
    }
}
