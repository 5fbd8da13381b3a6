/*
 * Toggles bus seat 6 on each tap. A free seat is added to the running passenger count and the
 * total price, and is reported as reserved. A selected seat is taken back out and reported as
 * free. The listener writes straight into the owner's fields, so seatSelected6, totalPrice and the
 * two status arrays stay in step only while every change to seat 6 goes through this listener.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class SeatToggle6Listener implements View.OnClickListener {
    final select_otobos_sandali owner;
    final TextView countView;
    final TextView priceView;

    SeatToggle6Listener(select_otobos_sandali owner, TextView countView, TextView priceView) {
        this.owner = owner;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (owner.seatSelected6 == 0) {
            // Integer.parseInt throws on non-numeric price or count text. For example, a price of
            // "450000" with a total of 450000 and a count of "1" leaves a total of 900000 and a
            // count of "2".
            owner.totalPrice += Integer.parseInt(owner.price);
            countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText(String.valueOf(NumberFormatter.formatWithSeparators(owner.totalPrice)));
            // Index 5 is seat 6 because both arrays are zero-based, while saveSeatReservation
            // takes the seat number itself.
            owner.seatStatuses[5] = "1";
            owner.selectedSeats[5] = "1";
            owner.saveSeatReservation(1, 6);
            owner.seatImage6.setImageResource(R.drawable.vazeyat_select_sandali2);
            owner.seatSelected6 = 1;
        } else {
            // This guard keeps the shown count and the total from going below zero. The status
            // reset and the free report after it still run either way.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                owner.totalPrice -= Integer.parseInt(owner.price);
                countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText(String.valueOf(NumberFormatter.formatWithSeparators(owner.totalPrice)));
            }
            owner.seatStatuses[5] = "0";
            owner.selectedSeats[5] = "0";
            owner.saveSeatReservation(0, 6);
            owner.seatImage6.setImageResource(R.drawable.vazeyat_select_sandali1);
            owner.seatSelected6 = 0;
        }
    }
}
