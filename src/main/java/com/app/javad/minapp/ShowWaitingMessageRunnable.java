/*
 * Shows the close and done buttons, removes the delete button from the layout and sets a fixed
 * status text on ServiceStatusCallback's views. Because it touches views, it must run on the UI
 * thread.
 */
package com.app.javad.minapp;

import android.view.View;

class ShowWaitingMessageRunnable implements Runnable
{
    final ServiceStatusCallback holder;

    ShowWaitingMessageRunnable(ServiceStatusCallback holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        this.holder.btnClose.setVisibility(View.VISIBLE);
        this.holder.btnDelete.setVisibility(View.GONE);
        this.holder.txtState.setText("شما در صف قرار گرفتین لطفا کمی شکیبا باشید...");
        this.holder.btnDone.setVisibility(View.VISIBLE);
    }
}
