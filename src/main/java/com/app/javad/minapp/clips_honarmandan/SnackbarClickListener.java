/*
 * Item click handler that shows a short Snackbar naming the clicked artisan's title, anchored to
 * the activity's parentView.
 */
package com.app.javad.minapp.clips_honarmandan;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarClickListener implements HonarmandanAdapter.OnItemClickListener {

    final clips_honarmandan activity;

    SnackbarClickListener(clips_honarmandan activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Artisan artisan, int position) {
        // Needs activity.parentView, which onCreate sets before the list exists.
        Snackbar.make(this.activity.parentView, "Item " + artisan.title + " clicked", Snackbar.LENGTH_SHORT).show();

    }
}
