/*
 * Toggles seat 3 on each click using screen.seatSelected3 and screen.seatImage3. Seat 3 maps to
 * index 2 of seatStatuses and selectedSeats, which read "1" while the seat is selected and "0"
 * otherwise. saveSeatReservation is called with that status and 3. The countView and priceView
 * passed in are updated in both directions.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal3AltClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal3AltClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        // Example: with price "20000", total 0 and count "0", one click leaves total 20000 and
        // count "1".
        if (screen.seatSelected3 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[2] = "1";
            screen.selectedSeats[2] = "1";
            screen.saveSeatReservation(1, 3);
            screen.seatImage3.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.seatSelected3 = 1;
        } else {
            // Deselecting lowers the count only while it is above zero, so the count is never
            // driven below zero.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[2] = "0";
            screen.selectedSeats[2] = "0";
            screen.saveSeatReservation(0, 3);
            screen.seatImage3.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.seatSelected3 = 0;
        }
    }
}
