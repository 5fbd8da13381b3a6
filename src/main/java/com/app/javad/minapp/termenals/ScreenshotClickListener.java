/*
 * Keeps the payment activity passed at construction in a final field, so each listener stays bound
 * to that one activity for its whole life.
 */
package com.app.javad.minapp.termenals;

import android.view.View;

/**
 * Each tap calls takeScreenshot on the payment activity.
 */
class ScreenshotClickListener implements View.OnClickListener {
    ScreenshotClickListener(peyment_termenal peymentActivity){
        this.peymentActivity=peymentActivity;
    }
    final peyment_termenal peymentActivity;
    @Override
    public void onClick(View view) {
        peymentActivity.takeScreenshot();
    }
}
