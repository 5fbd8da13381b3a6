/*
 * Toggles a half-fare surcharge on the service price when the button is tapped. G.bonusState
 * records whether it is on. The handler adds or subtracts G.roundTripFare / 2 to G.totalPrice,
 * updates both the panel's amount text and the shared G.priceText, and recolours the button.
 */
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
        // When off, it turns on and adds. For example, totalPrice 10000 with roundTripFare 3000
        // shows 11500, and the next tap takes it back to 10000.
        if (G.bonusState == 0) {
            G.bonusState = 1;
            G.bonusFlag = 1;
            Toast.makeText(this.view.getContext(), "مبلغ سرویس شما توسط راننده افزایش میابد.", Toast.LENGTH_SHORT).show();
            button.setBackgroundColor(Color.parseColor("#FF00BC00"));
            host.amountText.setText((G.totalPrice + (G.roundTripFare / 2)) + "تومان ");
            G.totalPrice += G.roundTripFare / 2;
            G.priceText.setText(G.totalPrice + "تومان ");
            return;
        }
        host.amountText.setText((G.totalPrice - (G.roundTripFare / 2)) + "تومان ");
        G.totalPrice -= G.roundTripFare / 2;
        G.priceText.setText(G.totalPrice + "تومان ");
        G.bonusFlag = 0;
        G.bonusState = 0;
        button.setBackgroundColor(Color.parseColor("#FFD5D6D6"));
    }
}
