package com.app.javad.minapp;

import android.view.View;

/**
 * Asks for confirmation before deleting an address. The dialog is built on
 * AppGlobals.currentActivity, so that must be the activity on screen.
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
        android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(AppGlobals.currentActivity);
        builder.a("آیا میخواهید آدرس رو حذف کنید؟");
        builder.a(true);

        // "Yes" deletes the row and hides the card through this listener's item and view holder.
        // "No" only cancels.
        builder.b("بله", new ConfirmDeleteListener(this));
        builder.a("نه", new CancelDeleteListener(this));

        android.support.v7.app.n dialog = builder.a();
        dialog.show();
    }
}
