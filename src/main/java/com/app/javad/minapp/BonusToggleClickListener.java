package com.app.javad.minapp;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class BonusToggleClickListener implements View.OnClickListener {
    final ServiceBottomSheet host;
    final Button button;
    final View view;

    BonusToggleClickListener(ServiceBottomSheet bonusPanel, View view, Button button) {
        this.host = bonusPanel;
        this.view = view;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (MtaxiApplication.bonusState == 0) {
            MtaxiApplication.bonusState = 1;
            MtaxiApplication.bonusFlag = 1;
            Toast.makeText(this.view.getContext(), "مبلغ سرویس شما توسط راننده افزایش میابد.", Toast.LENGTH_SHORT).show();
            button.setBackgroundColor(Color.parseColor("#FF00BC00"));
            host.amountText.setText((MtaxiApplication.totalPrice + (MtaxiApplication.roundTripFare / 2)) + "تومان ");
            MtaxiApplication.totalPrice += MtaxiApplication.roundTripFare / 2;
            MtaxiApplication.priceText.setText(MtaxiApplication.totalPrice + "تومان ");
            return;
        }
        host.amountText.setText((MtaxiApplication.totalPrice - (MtaxiApplication.roundTripFare / 2)) + "تومان ");
        MtaxiApplication.totalPrice -= MtaxiApplication.roundTripFare / 2;
        MtaxiApplication.priceText.setText(MtaxiApplication.totalPrice + "تومان ");
        MtaxiApplication.bonusFlag = 0;
        MtaxiApplication.bonusState = 0;
        button.setBackgroundColor(Color.parseColor("#FFD5D6D6"));
    }
}
