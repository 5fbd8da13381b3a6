package com.app.javad.minapp;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the "no service available" dialog on the UI thread.
 */
class ServiceUnavailableRunnable implements Runnable {

    final ServiceCheckListener holder;

    ServiceUnavailableRunnable(ServiceCheckListener holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        // Any failure below, including building the dialog, is caught and reported as a short
        // toast instead of crashing.
        try {
            // The listener is removed before any view is touched, so it goes even if the UI steps
            // fail.
            G.socketClient.off("set_servis_driver_not");
            holder.statusView.setVisibility(View.INVISIBLE);
            holder.holder.progressDialog.dismiss();

            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
            dialog.setMessage("سرویسی وجود ندارد.");
            dialog.setCancelable(true);
            // Both buttons get this runnable, so they can reach holder and its views.
            dialog.setPositiveButton("سعی مجدد", new ConfirmDriverListener(this));
            dialog.setNegativeButton("بیخیال", new CancelDriverListener(this));
            android.support.v7.app.AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(G.currentActivity, "درخواست شما با خطا مواجه شد.", Toast.LENGTH_SHORT).show();
        }
    }
}
