/*
 * Registered by CancelDialog, it keeps the dialog and its close, cancel, message and restart
 * views. On each event it posts a ShowWaitingMessageRunnable built from itself onto
 * G.currentActivity's UI thread. The event arguments are not passed on. A null G.currentActivity
 * is caught as NullPointerException and logged.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import io.socket.emitter.Emitter;

class ServiceStatusCallback  implements Emitter.Listener{

       final CancelDialog dialog;

        final  Button btnClose;

        final  Button btnDelete;

        final TextView txtState;

         final Button btnDone;

        /**
         * The cancel button is stored as btnDelete and the restart button as btnDone, so the
         * runnable reaches them under those names.
         */
        ServiceStatusCallback(CancelDialog dialog, Button closeButton, Button deleteButton, TextView stateText, Button restartButton){
            this.dialog = dialog;
            btnClose = closeButton;
            btnDelete = deleteButton;
            txtState = stateText;
            btnDone = restartButton;
        }

    @Override
    public void call(Object... objects) {

        try {
            G.currentActivity.runOnUiThread(new ShowWaitingMessageRunnable(this));
        } catch (NullPointerException exception) {
            Log.e("TAG", "call: " + exception.toString());
        }
    }
}
