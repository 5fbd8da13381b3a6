/*
 * Acts on the server's reply to an info submission. A body of exactly "1" shows the info dialog
 * and then the submitted full name and mobile; anything else shows an error toast.
 */
package com.app.javad.minapp;

import android.widget.Toast;

class ResultRunnable implements Runnable {
    private final ResponseUiRunnable response;

    ResultRunnable(ResponseUiRunnable response) {


        this.response = response;

    }


    @Override
    public void run() {

        // Compared as exact text, so "1" with surrounding whitespace counts as failure.
        if (response.responseBody.equals("1")) {

            response.callback.activity.showInfoDialog();

            // Joins name and family with one space, so "A" and "B" give "A B".
            response.callback.activity.showSubmittedInfo(response.callback.name + " " + response.callback.family, response.callback.mobile);

        } else {

            Toast.makeText(response.callback.activity, "خطا در ثبت اطلاعات", Toast.LENGTH_SHORT).show();

        }

    }

}
