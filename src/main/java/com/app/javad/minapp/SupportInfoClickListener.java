/*
 * Forwards a tap on the home screen's support view to the main_cardviewda instance passed to its
 * constructor, keeping no state of its own.
 */
package com.app.javad.minapp;

import android.view.View;

class SupportInfoClickListener implements View.OnClickListener {
    final main_cardviewda owner;

    SupportInfoClickListener(main_cardviewda screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        // Only calls showPoshtibanInfo on the owning screen.
        owner.showPoshtibanInfo();
    }
}
