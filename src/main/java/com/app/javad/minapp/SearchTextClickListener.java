/*
 * Runs a service search on click. The field's current text is passed as it stands to the owner's
 * loadServices, so an empty field passes an empty string.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;

class SearchTextClickListener implements View.OnClickListener {
    final list_user_servis_ok owner;
    final EditText searchInput;

    SearchTextClickListener(list_user_servis_ok owner, EditText searchInput) {
        this.owner = owner;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View view) {
        this.owner.loadServices(this.searchInput.getText().toString());
    }
}
