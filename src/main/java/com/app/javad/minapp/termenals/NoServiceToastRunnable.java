/*
 * Shows the no-service toast on the search activity; OtobosSearchCallback posts it to the UI
 * thread when the response body is not JSON.
 */
package com.app.javad.minapp.termenals;

import android.widget.Toast;

class NoServiceToastRunnable implements Runnable {
    final OtobosSearchCallback parent;

    NoServiceToastRunnable(OtobosSearchCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity, "سرویسی در این تاریخ وجود ندارد", Toast.LENGTH_LONG).show();
    }
}
