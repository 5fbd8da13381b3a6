/*
 * Shows a short, fixed Snackbar on the payment activity's paymentLayout. FactorCountCallback posts
 * it to the UI thread when the store's order count for the requested date is above
 * G.maxFactorCount.
 */
package com.app.javad.minapp;

import android.support.design.widget.Snackbar;

class ShowDateExpiredRunnable implements Runnable
{
    /**
     * The activity is reached through this callback's activity field.
     */
    final FactorCountCallback owner;

    ShowDateExpiredRunnable(FactorCountCallback callback)
    {
        this.owner = callback;
    }

    @Override
    public void run()
    {
        Snackbar.make(this.owner.activity.paymentLayout, "\u0645\u06cc\u0632\u0627\u0646 \u0633\u0641\u0627\u0631\u0634 \u0645\u062d\u0635\u0648\u0644 \u062f\u0631 \u0627\u06cc\u0646 \u062a\u0627\u0631\u06cc\u062e \u0628\u0647 \u062d\u062f \u062e\u0648\u062f \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a.\u0644\u0637\u0641\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06af\u0631 \u0633\u0641\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f", Snackbar.LENGTH_SHORT).show();
    }
}
