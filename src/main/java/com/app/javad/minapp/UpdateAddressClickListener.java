/*
 * Click handler that saves edits to an existing address row. When locationPicked and
 * storeDeliversHere both hold, it overwrites the row whose id is the owner's recordId with the
 * current input fields and currentLocation, then shows the result toast.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.Toast;

class UpdateAddressClickListener implements View.OnClickListener {
    final insert_address_sefaresh_mahsol owner;

    UpdateAddressClickListener(insert_address_sefaresh_mahsol screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        // Without locationPicked only the long toast appears and nothing is saved.
        if (!this.owner.locationPicked) {
            Toast.makeText(this.owner, "\u0644\u0637\u0641\u0627 \u0631\u0648\u06cc \u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
        } else {
            // Default message, kept unless storeDeliversHere is set and the update actually runs.
            String message = "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647\u06cc \u06a9\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u062f\u0631 \u0627\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f.";
            if (this.owner.storeDeliversHere) {
                // currentLocation and the owner's four input fields are read as they stand, with
                // no empty-text or null checks, so all of them must be set before this click.
                String lat = String.valueOf(this.owner.currentLocation.getLatitude());
                String lng = String.valueOf(this.owner.currentLocation.getLongitude());
                // recordId is written into the SQL text to pick the row. If no row has that id,
                // nothing changes, but the success message still replaces the default.
                String sql = "UPDATE tbl_address_sabad_khared SET name = ?, family = ?, lat = ?, lng = ?, address_all = ?, tell = ? WHERE id = " + this.owner.recordId;
                G.database.execSQL(sql, new Object[]{this.owner.nameInput.getText().toString(), this.owner.familyInput.getText().toString(), lat, lng, this.owner.addressInput.getText().toString(), this.owner.tellInput.getText().toString()});
                message = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
            }

            Toast.makeText(this.owner, message, Toast.LENGTH_SHORT).show();
        }

    }
}
