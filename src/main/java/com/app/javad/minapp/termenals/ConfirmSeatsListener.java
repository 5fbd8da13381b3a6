/*
 * Handles the confirm tap on the seat-selection screen. It reads the seat count from countView.
 * When at least one seat is chosen, it hands the screen's seat arrays, route, departure and total
 * amount to add_user_mosafer and closes the screen. Otherwise it shows a long toast asking the
 * user to pick a seat.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class ConfirmSeatsListener implements View.OnClickListener {
    final select_otobos_sandali screen;
    final TextView countView;

    ConfirmSeatsListener(select_otobos_sandali screen, TextView countView) {
        this.screen = screen;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {

        // The count comes from the view's text, not from a field, so that text must parse as an
        // integer; any other text throws NumberFormatException.
        final int count = Integer.parseInt(countView.getText().toString());
        final int amount = screen.totalAmount;

        if (count >= 1) {

            Intent intent = new Intent(screen, add_user_mosafer.class);
            intent.putExtra("sandali", screen.seatStatuses);
            intent.putExtra("str_select_sandali", screen.selectedSeats);
            intent.putExtra("mabda", screen.originId);
            intent.putExtra("maghsad", screen.destinationId);
            intent.putExtra("date", screen.departureDate);
            intent.putExtra("time", screen.departureTime);
            // Count and amount are sent as strings, so a count of 3 arrives as "3" and an amount
            // of 150000 as "150000".
            intent.putExtra("count", count + "");
            intent.putExtra("mablagh", amount + "");
            intent.putExtra("name_mabda", screen.originName);
            intent.putExtra("name_maghsad", screen.destinationName);
            screen.startActivity(intent);
            // The seat screen is finished right after the next screen starts, so it is not left
            // under it.
            screen.finish();
        } else {
            Toast.makeText(screen,
                "لطفا صندلی مورد نظر خود را انتخاب کنید",
                Toast.LENGTH_LONG).show();
        }
    }
}
