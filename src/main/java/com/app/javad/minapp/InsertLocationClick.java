package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Saves the two typed addresses and the first four entries of selectedPoints as one row in
 * tbl_star_location.
 */
class InsertLocationClick implements View.OnClickListener {
    final InsertStarLocationDialog dialog;
    final EditText fromText;
    final EditText toText;

    InsertLocationClick(InsertStarLocationDialog dialog, EditText fromText, EditText toText) {
        this.dialog = dialog;
        this.fromText = fromText;
        this.toText = toText;
    }

    @Override
    public void onClick(View view) {
        // An empty field gets an error and stops the save. The start field is checked before the
        // destination field.
        if (this.fromText.getText().length() < 1) {
            this.fromText.setError("آدرس مبدا");
            this.fromText.setFocusable(true);
            return;
        }
        if (this.toText.getText().length() < 1) {
            this.toText.setError("آدرس مقصد");
            this.toText.setFocusable(true);
            return;
        }
        // selectedPoints must hold at least four entries. Indexes 0 to 3 are bound in that order
        // to start_lat, start_lng, end_lat and end_lng.
        String startLat = G.selectedPoints.get(0).toString();
        String startLng = G.selectedPoints.get(1).toString();
        String endLat = G.selectedPoints.get(2).toString();
        String endLng = G.selectedPoints.get(3).toString();
        // The typed text is passed as bind arguments, not spliced into the SQL.
        G.database.execSQL("INSERT INTO tbl_star_location(mabda,maghsad,start_lat,start_lng,end_lat,end_lng) VALUES (?,?,?,?,?,?)",
                new Object[]{this.fromText.getText().toString(), this.toText.getText().toString(), startLat, startLng, endLat, endLng});
        Toast.makeText(G.currentActivity, "مکان مورد علاقه شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
