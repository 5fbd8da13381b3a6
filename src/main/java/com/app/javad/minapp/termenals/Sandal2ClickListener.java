/*
 * Toggles seat 2 with screen.optionSelected2 and screen.optionImage2, updating index 1 of both
 * status arrays. It calls saveSeatReservation with 1 or 0, followed by seat 2. Every select adds
 * Integer.parseInt(screen.price) to screen.totalPrice. Every deselect made while the count is
 * positive takes that amount off again.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal2ClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal2ClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        if (screen.optionSelected2 == 0) {
            // price is held as text and parsed on each click. totalPrice is an int, so sums past
            // Integer.MAX_VALUE wrap around to negative values.
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[1] = "1";
            screen.selectedSeats[1] = "1";
            screen.saveSeatReservation(1, 2);
            screen.optionImage2.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.optionSelected2 = 1;
        } else {
            // The guard reads the count as shown in countView, not screen.totalPrice. At "0", the
            // total is left unchanged.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[1] = "0";
            screen.selectedSeats[1] = "0";
            screen.saveSeatReservation(0, 2);
            screen.optionImage2.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.optionSelected2 = 0;
        }
    }
}
