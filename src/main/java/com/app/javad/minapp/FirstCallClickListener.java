package com.app.javad.minapp;

import android.view.View;

class FirstCallClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    FirstCallClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionRouter router = new ActionRouter();
        // menuItems must hold at least two entries; index 1 is passed as title, url and type.
        router.handleSelection(MtaxiApplication.menuItems.get(1).title, null, MtaxiApplication.menuItems.get(1).url, MtaxiApplication.menuItems.get(1).type, null);
    }
}
