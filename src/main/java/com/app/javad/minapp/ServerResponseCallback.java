package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

class ServerResponseCallback implements okhttp3.Callback {

    final atleyeh activity;
    final String name;
    final String family;
    final String mobile;

    /**
     * The three request parameters are stored but not read in this class.
     */
    ServerResponseCallback(atleyeh activity, String name, String family, String mobile) {
        this.activity = activity;
        this.name = name;
        this.family = family;
        this.mobile = mobile;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        // A network failure closes the progress dialog and asks the user to check the connection.
        Log.i("salamss", "salam");
        activity.progressDialog.dismiss();
        G.toastOnMainThread("اینترنت خود را چک کرده و دوباره امتحان کنید");
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

        // When the response is not successful the progress dialog is dismissed, then the exception
        // is thrown.
        if (!response.isSuccessful()) {
            activity.progressDialog.dismiss();
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        okhttp3.Headers headers = response.headers();

        int count = headers.size();

        for (int i = 0; i < count; i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        activity.progressDialog.dismiss();

        final String res = response.body().string();

        Log.i("test_log", res);

        // The body is handed to a new thread that only posts the result onto the UI thread.
        new Thread(new ResponseUiRunnable(this, res)).start();
    }
}
