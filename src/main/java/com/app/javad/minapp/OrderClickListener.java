package com.app.javad.minapp;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    private final main_cardviewda activity;

    OrderClickListener(main_cardviewda activity) {


        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        // Does nothing until a section code is selected. No picture path is passed on.
        if (MtaxiApplication.selectedSectionCode != null) {

            new ActionRouter().handleSelection(MtaxiApplication.selectedSectionCode, MtaxiApplication.selectedParentId, MtaxiApplication.selectedTitle, MtaxiApplication.selectedIsLeaf, null);

        }

    }

}
