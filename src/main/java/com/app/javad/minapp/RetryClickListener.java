/*
 * Retry handler for CancelDialog. It shows a please-wait message, keeps the retry button visible
 * and hides cancel. It then sets G.retryState to 1 and asks the owner to send the service request
 * again.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class RetryClickListener implements View.OnClickListener {
    final CancelDialog owner;
    final TextView messageText;
    final Button retryButton;
    final Button cancelButton;

    RetryClickListener(CancelDialog owner, TextView messageText, Button retryButton, Button cancelButton) {
        this.owner = owner;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public void onClick(View paramView) {
        this.messageText.setText("کمی شکیبا باشید...");
        this.retryButton.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.GONE);
        G.retryState = 1;
        this.owner.sendServiceRequest();
    }
}
