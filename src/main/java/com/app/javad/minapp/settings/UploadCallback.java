/*
 * Turns the image-upload reply into the next step: on a "success" status it records the stored
 * file's path as avatarUrl and emits the same "update" event as the update button, so the server
 * profile and then the local row take it up; on any other status it offers a retry or a different
 * image.
 */
package com.app.javad.minapp.settings;

import android.app.AlertDialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.app.javad.minapp.G;
import com.app.javad.minapp.dialog_progres;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the upload reply. Every outcome dismisses the progress dialog, which uploadImage made
 * non-cancelable.
 */
class UploadCallback extends AsyncHttpResponseHandler {
    final settings settingsActivity;
    final dialog_progres progressDialog;

    UploadCallback(settings settingsActivity, dialog_progres progressDialog) {
        super();
        this.settingsActivity = settingsActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        try {
            // The body is decoded with the platform default charset; a body that is not JSON or
            // lacks "status" lands in the catch below.
            JSONObject object = new JSONObject(new String(response));
            if (object.getString("status").equals("success")) {
                Toast.makeText(settingsActivity, "تصویر ارسال شد", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // The path is relative to G.baseUrl: for user code 42 and filename a.jpg it
                // becomes imageUsers/User42/a.jpg.
                settingsActivity.avatarUrl = settingsActivity.userImagePath + "/" + object.getString("filename");
                JSONObject update = new JSONObject();
                try {
                    update.put("bit_map_img", settingsActivity.avatarUrl);
                    update.put("name", settings.nameView.getText());
                    update.put("family", settings.familyView.getText());
                    update.put("tell", settings.phoneView.getText());
                    update.put("user_cod", G.userCode);
                    G.socketClient.emit("update", update);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(settingsActivity, "تصویر ارسال نشد", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                AlertDialog.Builder dialog = new AlertDialog.Builder(settingsActivity);
                dialog.setMessage("ارسال مجدد تصویر");
                dialog.setCancelable(true);
                // Both buttons end in uploadImage with the activity's imageFile; the negative one
                // opens the picker first.
                dialog.setPositiveButton("بله", new RetryUploadListener(this));
                dialog.setNegativeButton("تصویر دیگر", new ChooseAnotherImageListener(this));
                AlertDialog alertdialog = dialog.create();
                alertdialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(settingsActivity, "تصویر ارسال نشد", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        Toast.makeText(settingsActivity, "تصویر ارسال نشد", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
