package com.app.javad.minapp;

import android.view.View;

class ShopCardClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    ShopCardClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionRouter router = new ActionRouter();
        // cardList must hold at least two entries; index 1 gives the code, the name and the status.
        router.handleSelection(G.cardList.get(1).selectId, null, G.cardList.get(1).name, G.cardList.get(1).status, null);
    }
}
