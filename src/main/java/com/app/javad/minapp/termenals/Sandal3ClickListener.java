/*
 * Toggles seat 3 through screen.optionSelected3 and screen.optionImage3, sharing index 2 and seat
 * number 3 with Sandal3AltClickListener. Each click flips the flag, the image and both array
 * entries together. It also moves the count by one and the total by one screen.price. The new
 * status and 3 are then passed to saveSeatReservation.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal3ClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal3ClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (screen.optionSelected3 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[2] = "1";
            screen.selectedSeats[2] = "1";
            screen.saveSeatReservation(1, 3);
            screen.optionImage3.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.optionSelected3 = 1;
        } else {
            // If countView reads "0" while the flag is 1, this click only resets the seat;
            // totalPrice is not reduced.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[2] = "0";
            screen.selectedSeats[2] = "0";
            screen.saveSeatReservation(0, 3);
            screen.optionImage3.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.optionSelected3 = 0;
        }
    }
}
