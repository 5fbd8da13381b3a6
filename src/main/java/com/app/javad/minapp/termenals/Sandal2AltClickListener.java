/*
 * Toggles seat 2 on each click. Seat number 2 maps to array index 1 in seatStatuses and
 * selectedSeats, and saveSeatReservation receives the new status followed by 2.
 * screen.seatSelected2 decides the branch and screen.seatImage2 shows the state. The count and the
 * price move together, one screen.price per seat.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal2AltClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal2AltClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        // Any flag value other than 0, not only 1, takes the deselect branch.
        if (screen.seatSelected2 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[1] = "1";
            screen.selectedSeats[1] = "1";
            screen.saveSeatReservation(1, 2);
            screen.seatImage2.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.seatSelected2 = 1;
        } else {
            // Example: price "30000", count "2" and total 60000 become count "1" and total 30000.
            // With count "0", only the status, the image and the flag are reset.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[1] = "0";
            screen.selectedSeats[1] = "0";
            screen.saveSeatReservation(0, 2);
            screen.seatImage2.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.seatSelected2 = 0;
        }
    }
}
