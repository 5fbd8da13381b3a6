/*
 * Click handler that shows a freshly created ServiceBottomSheet through the fragment manager held
 * in G.
 */
package com.app.javad.minapp.map;

import android.view.View;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ServiceBottomSheet;

class OpenPanelListener implements View.OnClickListener {
    final MapFragment owner;

    OpenPanelListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ServiceBottomSheet bottomSheetDialogFragment = new ServiceBottomSheet();
        // The tag passed is the new fragment's own, which is null until it has been added.
        bottomSheetDialogFragment.show(G.fragmentManager, bottomSheetDialogFragment.getTag());

    }
}
