/*
 * Toggles seat 4 with screen.optionSelected4 and screen.optionImage4. Seat 4 maps to index 3, so
 * seatStatuses and selectedSeats must hold at least four entries, or the write throws
 * ArrayIndexOutOfBoundsException. saveSeatReservation gets 1 or 0, followed by 4.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

class Sandal4ClickListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;
    final TextView priceView;

    Sandal4ClickListener(select_otobos_sandali screen, TextView countView, TextView priceView) {
        this.screen = screen;
        this.countView = countView;
        this.priceView = priceView;
    }

    @Override
    public void onClick(View v) {
        // Example: price "15000", with total 15000 and count "1" from another seat. Selecting seat
        // 4 gives total 30000 and count "2".
        if (screen.optionSelected4 == 0) {
            screen.totalPrice += Integer.parseInt(screen.price);
            countView.setText("" + (Integer.parseInt(countView.getText().toString()) + 1));
            priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            screen.seatStatuses[3] = "1";
            screen.selectedSeats[3] = "1";
            screen.saveSeatReservation(1, 4);
            screen.optionImage4.setImageResource(R.drawable.vazeyat_select_sandali2);
            screen.optionSelected4 = 1;
        } else {
            // Deselecting lowers the count and the total only while the count is positive, then
            // resets index 3, the image and the flag.
            if (Integer.parseInt(countView.getText().toString()) > 0) {
                screen.totalPrice -= Integer.parseInt(screen.price);
                countView.setText("" + (Integer.parseInt(countView.getText().toString()) - 1));
                priceView.setText("" + NumberFormatter.formatWithSeparators(screen.totalPrice));
            }
            screen.seatStatuses[3] = "0";
            screen.selectedSeats[3] = "0";
            screen.saveSeatReservation(0, 4);
            screen.optionImage4.setImageResource(R.drawable.vazeyat_select_sandali1);
            screen.optionSelected4 = 0;
        }
    }
}
