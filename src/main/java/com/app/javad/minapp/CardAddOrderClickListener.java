package com.app.javad.minapp;

import android.view.View;

class CardAddOrderClickListener implements View.OnClickListener {
    final main_cardviewda owner;

    CardAddOrderClickListener(main_cardviewda screen) {
        owner = screen;
    }

    /**
     * Uses the fourth entry of menuItems, so the list needs at least four items or get(3) throws.
     */
    @Override
    public void onClick(View view) {
        (new ActionRouter()).handleSelection(MtaxiApplication.menuItems.get(3).type, null, MtaxiApplication.menuItems.get(3).id, MtaxiApplication.menuItems.get(3).link, null);
    }
}
