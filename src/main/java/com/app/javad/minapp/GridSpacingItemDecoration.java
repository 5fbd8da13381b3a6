package com.app.javad.minapp;

/**
 * The grid spacing of the home screen (main_cardviewda.GridSpacingDecoration) under the name the
 * other grids use.
 */
public class GridSpacingItemDecoration extends main_cardviewda.GridSpacingDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
