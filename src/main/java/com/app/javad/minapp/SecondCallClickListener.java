package com.app.javad.minapp;

import android.view.View;

class SecondCallClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    SecondCallClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionRouter router = new ActionRouter();
        // menuItems must hold at least three entries; index 2 is passed as title, url and type.
        router.handleSelection(MtaxiApplication.menuItems.get(2).title, null, MtaxiApplication.menuItems.get(2).url, MtaxiApplication.menuItems.get(2).type, null);
    }
}
