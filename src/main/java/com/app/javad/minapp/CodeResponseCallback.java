/*
 * Stores a successful response body as the dialog's statusText, after logging every response
 * header. A non-successful status throws IOException from onResponse and leaves statusText
 * unchanged. A network failure does nothing.
 */
package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

 class CodeResponseCallback implements Callback {

     final dialog_set_code_falsazi dialog;


     CodeResponseCallback(dialog_set_code_falsazi dialog) {
         this.dialog = dialog;
     }

     @Override
     public void onFailure(Call call, IOException e) {

     }

     @Override
     public void onResponse(Call call, Response response) throws IOException {
         if (!response.isSuccessful()) {
             throw new IOException("Unexpected code " + response);
         } else {
             Headers responseHeaders = response.headers();

             int size = responseHeaders.size();

             for (int i = 0; i < size; i++) {
                 Log.e(responseHeaders.name(i), responseHeaders.value(i));
             }

             // string() reads the whole body into memory, and a body can be consumed only once.
             String responseStr = response.body().string();
             Log.i("lksjldfkjlkjdl", responseStr);
             dialog.statusText = responseStr;
         }
     }
 }
