package com.app.javad.minapp;

import android.view.View;

class ChargeCardClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    ChargeCardClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionRouter router = new ActionRouter();
        // cardList must hold at least three entries; index 2 gives the code, the name and the status.
        router.handleSelection(G.cardList.get(2).selectId, null, G.cardList.get(2).name, G.cardList.get(2).status, null);
    }
}
