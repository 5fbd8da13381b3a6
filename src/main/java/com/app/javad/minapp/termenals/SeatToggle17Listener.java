/*
 * Toggles seat 17 on the seat-selection screen. Each click flips it between chosen and free and
 * keeps several things in step: the screen's totalAmount, the count and amount views, both seat
 * arrays, the saved reservation and the seat image.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

/**
 * seatSelected17 picks the direction of each click; the shown count moves by one and the total by
 * one price.
 */
class SeatToggle17Listener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView amountView;

    SeatToggle17Listener(select_otobos_sandali screen, TextView countView, TextView amountView) {
        this.screen = screen;
        this.countView = countView;
        this.amountView = amountView;
    }

    @Override
    public void onClick(View v) {
        if (screen.seatSelected17 == 0) {
            // price is parsed on every click, so it must be an integer string; with price 50000
            // and a total of 100000, the total becomes 150000.
            screen.totalAmount+=Integer.parseInt(screen.price);
            countView.setText((Integer.parseInt(countView.getText().toString())+1)+"");
            amountView.setText(NumberFormatter.formatWithSeparators(screen.totalAmount)+"");
            // Slot 16 holds seat 17, because the arrays are zero-based while saveSeatReservation
            // takes the one-based seat number.
            screen.seatStatuses[16]="1";
            screen.selectedSeats[16]="1";
            screen.saveSeatReservation(1, 17);
            screen.seatImage17.setImageResource(R.drawable.vazeyat_select_sandali2);

            screen.seatSelected17 =1;
        } else {
            // This guard keeps the count from going below zero, and the total drops only when it
            // holds; the seat is freed either way.
            if (Integer.parseInt(countView.getText().toString())>0) {
                screen.totalAmount-=Integer.parseInt(screen.price);
                countView.setText((Integer.parseInt(countView.getText().toString())-1)+"");
                amountView.setText(NumberFormatter.formatWithSeparators(screen.totalAmount)+"");
            }
            screen.seatStatuses[16]="0";
            screen.selectedSeats[16]="0";
            screen.saveSeatReservation(0, 17);
            screen.seatImage17.setImageResource(R.drawable.vazeyat_select_sandali1);

            screen.seatSelected17 =0;
        }


    }
}
