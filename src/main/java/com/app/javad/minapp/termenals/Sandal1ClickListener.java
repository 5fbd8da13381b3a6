/*
 * Toggles seat 1 on each click, tracking it with screen.optionSelected1 and redrawing
 * screen.optionImage1. It writes the same slot as Sandal1AltClickListener, index 0 of seatStatuses
 * and selectedSeats, and makes the same saveSeatReservation(status, 1) calls. The two listeners
 * differ only in the flag and image they use. Each click moves the screen's running total up or
 * down by one screen.price.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal1ClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal1ClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (screen.optionSelected1 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[0] = "1";
            screen.selectedSeats[0] = "1";
            screen.saveSeatReservation(1, 1);
            screen.optionImage1.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.optionSelected1 = 1;
        } else {
            // countView is parsed twice in this branch. When it reads "0", the total stays as it
            // is, yet optionSelected1 still returns to 0 and the status entries still become "0".
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[0] = "0";
            screen.selectedSeats[0] = "0";
            screen.saveSeatReservation(0, 1);
            screen.optionImage1.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.optionSelected1 = 0;
        }
    }
}
