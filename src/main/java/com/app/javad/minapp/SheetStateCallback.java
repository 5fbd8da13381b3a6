package com.app.javad.minapp;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final ServiceBottomSheet owner;

    SheetStateCallback(ServiceBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onSlide(View paramAnonymousView, float paramAnonymousFloat) {
    }

    /**
     * In BottomSheetBehavior, state 3 is expanded, 4 is collapsed and 5 is hidden. Each state goes
     * to a different handler, and other states are ignored.
     */
    @Override
    public void onStateChanged(View paramAnonymousView, int paramAnonymousInt) {
        if (BottomSheetBehavior.STATE_EXPANDED == paramAnonymousInt) {
            ServiceBottomSheet.callOnRaftClick(owner, owner.contentLayout);
        }

        if (BottomSheetBehavior.STATE_COLLAPSED == paramAnonymousInt) {
            ServiceBottomSheet.callHandleSheetState(owner, owner.contentLayout, owner.getActionBarHeight());
        }

        if (BottomSheetBehavior.STATE_HIDDEN == paramAnonymousInt)
            owner.dismiss();
    }
}
