/*
 * Confirm action of the field-edit dialog: copies the typed text into the shared view chosen by
 * settings.editFieldType (1 name, 2 family, 3 phone) and dismisses; the server only sees the
 * change with a later "update" emit.
 */
package com.app.javad.minapp.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class FieldEditClickListener implements View.OnClickListener {
    final edit_moshakhasat_fardi_settings dialog;
    final EditText input;

    FieldEditClickListener(edit_moshakhasat_fardi_settings dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        if (settings.editFieldType == 1) {
            settings.nameView.setText(input.getText().toString());
        } else if (settings.editFieldType == 2) {
            settings.familyView.setText(input.getText().toString());
        } else if (settings.editFieldType == 3) {
            settings.phoneView.setText(input.getText().toString());
        }
        dialog.dismiss();
    }
}
