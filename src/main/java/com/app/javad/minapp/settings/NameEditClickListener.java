/*
 * Opens the field-edit dialog for the first name; editFieldType is set to 1 first, since the
 * dialog's onCreate and its confirm listener both read it.
 */
package com.app.javad.minapp.settings;

import android.view.View;

class NameEditClickListener implements View.OnClickListener {
    final settings settingsActivity;

    NameEditClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settings.editFieldType = 1;
        edit_moshakhasat_fardi_settings editDialog = new edit_moshakhasat_fardi_settings(settingsActivity);
        editDialog.show();
    }
}
