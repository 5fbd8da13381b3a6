/*
 * Swaps the header controls as the app bar collapses. When the bar is fully collapsed, the toolbar
 * shows the app name and the top menu replaces the index buttons. On the first offset after that,
 * the title is blanked and the buttons return. The collapsed flag makes that restore run once per
 * collapse, not on every scroll step.
 */
package com.app.javad.minapp;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final main_cardviewda activity;
    private final CollapsingToolbarLayout toolbarLayout;
    private int lastScrollRange;
    private boolean collapsed;

    AppBarOffsetListener(main_cardviewda activity, CollapsingToolbarLayout toolbarLayout) {

        this.activity = activity;

        this.toolbarLayout = toolbarLayout;

        collapsed = false;

        lastScrollRange = -1;

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // -1 marks the range as not yet read. It is read on the first callback and then kept, so
        // later changes in the range are not picked up.
        if (lastScrollRange == -1) {

            lastScrollRange = appBarLayout.getTotalScrollRange();

        }

        // verticalOffset runs from 0 down to minus the range; with a range of 300, the bar counts
        // as fully collapsed only at -300.
        boolean fullyCollapsed = lastScrollRange + verticalOffset == 0;

        if (fullyCollapsed) {

            toolbarLayout.setTitle(activity.getString(R.string.app_name));

            activity.topMenuLayout.setVisibility(View.VISIBLE);

            activity.indexButtonsLayout.setVisibility(View.INVISIBLE);

            collapsed = true;

        } else {

            if (collapsed) {

                toolbarLayout.setTitle(" ");

                activity.topMenuLayout.setVisibility(View.INVISIBLE);

                activity.indexButtonsLayout.setVisibility(View.VISIBLE);

                collapsed = false;

            }

        }

    }

}
