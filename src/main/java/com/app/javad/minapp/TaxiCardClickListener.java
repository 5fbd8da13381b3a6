package com.app.javad.minapp;

import android.view.View;

class TaxiCardClickListener implements View.OnClickListener {
    final main_cardviewda owner;

    TaxiCardClickListener(main_cardviewda screen) {
        owner = screen;
    }

    /**
     * Uses the fourth home card, so cardList needs at least four items or get(3) throws.
     */
    @Override
    public void onClick(View view) {
        (new ActionRouter()).handleSelection(G.cardList.get(3).selectId, null, G.cardList.get(3).name, G.cardList.get(3).status, null);
    }
}
