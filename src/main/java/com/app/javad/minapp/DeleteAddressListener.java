package com.app.javad.minapp;

import android.view.View;

/**
 * Asks for confirmation before deleting an address. The dialog is built on
 * G.currentActivity, so that must be the activity on screen.
 */
class DeleteAddressListener implements View.OnClickListener {

    final AddressItem item;
    final AddressAdapter.AddressViewHolder viewHolder;
    final AddressAdapter adapter;

    DeleteAddressListener(AddressAdapter adapter, AddressItem item, AddressAdapter.AddressViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
        builder.setMessage("آیا میخواهید آدرس رو حذف کنید؟");
        builder.setCancelable(true);

        // "Yes" deletes the row and hides the card through this listener's item and view holder.
        // "No" only cancels.
        builder.setPositiveButton("بله", new ConfirmDeleteListener(this));
        builder.setNegativeButton("نه", new CancelDeleteListener(this));

        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
