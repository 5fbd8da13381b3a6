package com.app.javad.minapp;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    private final main_cardviewda activity;

    OrderClickListener(main_cardviewda activity) {


        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        // Does nothing until the slider's record is loaded. No picture path is passed on.
        if (G.selectedCardId != null) {

            new ActionRouter().handleSelection(G.selectedCardId, G.marketId, G.cardName, G.cardStatus, null);

        }

    }

}
