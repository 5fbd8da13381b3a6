/*
 * Toggles seat 4 of the bus seat picker, keeping the owner's seat arrays, saved reservation, seat
 * image, running total and shown count in step. seatSelected4 picks the direction: 0 selects and
 * sets it to 1, and any other value deselects and sets it back to 0.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class SeatToggle4Listener implements View.OnClickListener {
    final select_otobos_sandali owner;
    final TextView countView;
    final TextView priceView;

    SeatToggle4Listener(select_otobos_sandali owner, TextView countView, TextView priceView) {
        this.owner = owner;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (owner.seatSelected4 == 0) {
            // Adds one seat price: with price "150000" and totalPrice 300000 the total becomes
            // 450000, and the count text goes from 2 to 3.
            owner.totalPrice += Integer.parseInt(owner.price);
            countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText(String.valueOf(NumberFormatter.formatWithSeparators(owner.totalPrice)));
            // Index 3 is seat 4, because the arrays are zero-based while saveSeatReservation and
            // seatImage4 use the seat number.
            owner.seatStatuses[3] = "1";
            owner.selectedSeats[3] = "1";
            owner.saveSeatReservation(1, 4);
            owner.seatImage4.setImageResource(R.drawable.vazeyat_select_sandali2);
            owner.seatSelected4 = 1;
        } else {
            // The count check keeps the shown count and total from dropping below zero; the seat
            // is cleared either way.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                owner.totalPrice -= Integer.parseInt(owner.price);
                countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText(String.valueOf(NumberFormatter.formatWithSeparators(owner.totalPrice)));
            }
            owner.seatStatuses[3] = "0";
            owner.selectedSeats[3] = "0";
            owner.saveSeatReservation(0, 4);
            owner.seatImage4.setImageResource(R.drawable.vazeyat_select_sandali1);
            owner.seatSelected4 = 0;
        }
    }
}
