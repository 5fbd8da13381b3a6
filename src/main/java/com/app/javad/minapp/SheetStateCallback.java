/*
 * Maps bottom sheet state changes onto ServiceBottomSheet. Expanded runs the round-trip handler
 * and collapsed runs the state handler with the action bar height. Hidden dismisses the sheet.
 * Slide offsets are ignored.
 */
package com.app.javad.minapp;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ServiceBottomSheet owner;

    SheetStateCallback(ServiceBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            ServiceBottomSheet.callOnRaftClick(owner, owner.contentLayout);
        }

        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            ServiceBottomSheet.callHandleSheetState(owner, owner.contentLayout, owner.getActionBarHeight());
        }

        if (BottomSheetBehavior.STATE_HIDDEN == newState)
            owner.dismiss();
    }
}
