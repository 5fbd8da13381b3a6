package com.app.javad.minapp;

import android.view.View;

class ShowWaitingMessageRunnable implements Runnable
{
    final WaitingViewHolder holder;

    ShowWaitingMessageRunnable(WaitingViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        this.holder.closeButton.setVisibility(View.VISIBLE);
        this.holder.cancelButton.setVisibility(View.GONE);
        this.holder.messageView.setText("شما در صف قرار گرفتین لطفا کمی شکیبا باشید...");
        this.holder.restartButton.setVisibility(View.VISIBLE);
    }
}
