/*
 * Handles the positive button of the delete-confirmation dialog. It deletes the address row with
 * the item's id from the database and hides that item's card.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;
import android.view.View;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteAddressListener holder;

    ConfirmDeleteListener(DeleteAddressListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        G.database.execSQL("DELETE  FROM  tbl_address_sabad_khared WHERE id=" + this.holder.item.id);

        // The card is hidden rather than removed from the adapter's list, so the item count and
        // positions stay as they were.
        this.holder.viewHolder.card.setVisibility(View.GONE);

    }
}
