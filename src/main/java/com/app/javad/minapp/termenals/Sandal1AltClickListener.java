/*
 * Toggles seat 1 on each click, using screen.seatSelected1 (0 or 1) to pick the branch and
 * screen.seatImage1 to show the state. Selecting adds one screen.price to screen.totalPrice,
 * raises countView by one, writes "1" to index 0 of seatStatuses and selectedSeats, and calls
 * saveSeatReservation(1, 1). Deselecting writes "0" and calls saveSeatReservation(0, 1) instead.
 * The running total lives on the screen, so listeners built with the same screen add to one sum.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal1AltClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal1AltClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (screen.seatSelected1 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[0] = "1";
            screen.selectedSeats[0] = "1";
            screen.saveSeatReservation(1, 1);
            screen.seatImage1.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.seatSelected1 = 1;
        } else {
            // A count of zero skips the subtraction, but the seat is still cleared. Example: price
            // "50000", total 50000 and count "1" become total 0 and count "0". Count or price text
            // that is not a number makes parseInt throw NumberFormatException.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[0] = "0";
            screen.selectedSeats[0] = "0";
            screen.saveSeatReservation(0, 1);
            screen.seatImage1.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.seatSelected1 = 0;
        }
    }
}
