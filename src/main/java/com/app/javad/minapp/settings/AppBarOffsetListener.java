/*
 * Scales the avatar container evenly on both axes as the collapsing app bar scrolls, from full
 * size down to zero.
 */
package com.app.javad.minapp.settings;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.widget.LinearLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final settings settingsActivity;
    final CollapsingToolbarLayout collapsingToolbar;
    final LinearLayout imageContainer;

    AppBarOffsetListener(settings settingsActivity, CollapsingToolbarLayout collapsingToolbar, LinearLayout imageContainer) {
        this.settingsActivity = settingsActivity;
        this.collapsingToolbar = collapsingToolbar;
        this.imageContainer = imageContainer;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing; with a
        // minimum height of 56, offset is 112, so offsets 0, -56 and -112 give scales 1, 0.5 and
        // 0, and anything further is clamped to 0.
        int offset = ViewCompat.getMinimumHeight(collapsingToolbar) * 2;
        float scale = (float) (verticalOffset + offset) / offset;
        imageContainer.setScaleX(scale >= 0 ? scale : 0);
        imageContainer.setScaleY(scale >= 0 ? scale : 0);
    }
}
