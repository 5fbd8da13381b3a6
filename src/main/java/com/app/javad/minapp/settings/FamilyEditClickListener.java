/*
 * Opens the field-edit dialog for the family name; editFieldType is set to 2 before show() because
 * the dialog's onCreate and its confirm listener both read it.
 */
package com.app.javad.minapp.settings;

import android.view.View;

class FamilyEditClickListener implements View.OnClickListener {
    final settings settingsActivity;

    FamilyEditClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settings.editFieldType = 2;
        edit_moshakhasat_fardi_settings editDialog = new edit_moshakhasat_fardi_settings(settingsActivity);
        editDialog.show();
    }
}
