/*
 * Click handler that checks the address form and saves a new delivery address. It looks up the
 * four input fields and stores them on the owner, then requires locationPicked. If
 * storeDeliversHere is set, it checks name, family, address and tell for text in that order,
 * requires a non-null currentLocation, and inserts one row into tbl_address_sabad_khared tagged
 * with G.storeId. Each failed check stops at the first problem, with a field error or a toast and
 * no insert.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mapbox.mapboxsdk.geometry.LatLng;

class InsertAddressClickListener implements View.OnClickListener {
    final insert_address_sefaresh_mahsol owner;

    InsertAddressClickListener(insert_address_sefaresh_mahsol screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        // The fields are looked up again on every click and stored on the owner, so once this
        // handler has run, the owner's nameInput, familyInput, tellInput and addressInput point at
        // these views.
        this.owner.nameInput = (EditText) this.owner.findViewById(R.id.txt_name_user_insert_address);
        this.owner.familyInput = (EditText) this.owner.findViewById(R.id.txt_family_user_insert_address);
        this.owner.tellInput = (EditText) this.owner.findViewById(R.id.txt_tell_user_insert_address);
        this.owner.addressInput = (EditText) this.owner.findViewById(R.id.txt_address_user_insert_address);
        // Without locationPicked only the long toast appears and nothing is saved.
        if (!this.owner.locationPicked) {
            Toast.makeText(this.owner, "\u0644\u0637\u0641\u0627 \u0631\u0648\u06cc \u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
        } else {
            // Default message, shown when storeDeliversHere is false and nothing is inserted.
            String message = "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647\u06cc \u06a9\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u062f\u0631 \u0627\u06cc\u0646 \u0645\u062d\u062f\u0648\u062f\u0647 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f.";
            if (this.owner.storeDeliversHere) {
                // Checks stop at the first empty field, so only one error shows at a time; for
                // example, an empty name and an empty tell show only the name error. Whitespace
                // counts as text because the length is not trimmed.
                if (this.owner.nameInput.getText().toString().length() <= 0) {
                    this.owner.nameInput.setError("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                }

                if (this.owner.familyInput.getText().toString().length() <= 0) {
                    this.owner.familyInput.setError("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                }

                if (this.owner.addressInput.getText().toString().length() <= 0) {
                    this.owner.addressInput.setError("\u0644\u0637\u0641\u0627 \u0622\u062f\u0631\u0633 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                }

                if (this.owner.tellInput.getText().toString().length() <= 0) {
                    this.owner.tellInput.setError("\u0644\u0637\u0641\u0627 \u062a\u0644\u0641\u0646 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                }

                // A null currentLocation means no map point is set yet: a short toast appears and
                // nothing is inserted, even though locationPicked is true.
                LatLng location = this.owner.currentLocation;
                if (location == null) {
                    Toast.makeText(this.owner, "\u0644\u0637\u0641\u0627 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0622\u062f\u0631\u0633 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Coordinates are stored as their String.valueOf text; for example, a latitude of
                // 35.7 is written as "35.7", not as a number.
                String lat = String.valueOf(location.getLatitude());
                String lng = String.valueOf(this.owner.currentLocation.getLongitude());
                String sql = "insert into tbl_address_sabad_khared (name,family,lat,lng,address_all,tell,id_froshgah) values (?,?,?,?,?,?,?)";
                // The bound values follow the column order of the statement, and id_froshgah gets
                // G.storeId as text. Every passing click adds a new row, so pressing twice stores
                // the same address twice.
                G.database.execSQL(sql, new Object[]{this.owner.nameInput.getText().toString(), this.owner.familyInput.getText().toString(), lat, lng, this.owner.addressInput.getText().toString(), this.owner.tellInput.getText().toString(), String.valueOf(G.storeId)});
                message = "\u06cc\u06a9 \u0622\u062f\u0631\u0633 \u062c\u062f\u06cc\u062f \u0628\u0647 \u0644\u06cc\u0633\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f";
            }

            // Shows the default message, or the success message after an insert; the early returns
            // above skip this toast.
            Toast.makeText(this.owner, message, Toast.LENGTH_SHORT).show();
        }

    }
}
