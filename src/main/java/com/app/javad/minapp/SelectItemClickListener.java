/*
 * Makes the tapped agency the current one: enables G.requestButton, shows the title in
 * G.ajansNameText, and copies id, code and value into G.agencyCode, G.agencyDataStatus and
 * G.agencyDriverPhone.
 */
package com.app.javad.minapp;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {

    final NoteAdapter.NoteViewHolder holder;

    final SelectionInfo item;


    SelectItemClickListener(NoteAdapter.NoteViewHolder holder, SelectionInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        if (!G.requestButton.isEnabled()) {
            G.requestButton.setEnabled(true);
        }
        G.ajansNameText.setText(item.title);

        G.agencyCode = item.id;

        // ShowDialogClickListener later compares this with "1" to choose between sending the
        // request and the driver-call dialog.
        G.agencyDataStatus = item.code;
        G.agencyDriverPhone = item.value;
    }
}
