/*
 * Opens the field-edit dialog for the phone number; editFieldType is set to 3 first, since the
 * dialog's onCreate and its confirm listener both read it.
 */
package com.app.javad.minapp.settings;

import android.view.View;

class PhoneEditClickListener implements View.OnClickListener {
    final settings settingsActivity;

    PhoneEditClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settings.editFieldType = 3;
        edit_moshakhasat_fardi_settings editDialog = new edit_moshakhasat_fardi_settings(settingsActivity);
        editDialog.show();
    }
}
