/*
 * Click listener for an address row that opens nahveh_pardakht from the current activity, passing
 * the row's name, family, address, tell, lat and lng as extras.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class OpenPaymentClickListener implements View.OnClickListener {
	final AddressAdapter owner;
	final AddressItem item;

	OpenPaymentClickListener(AddressAdapter adapter, AddressItem item) {
		owner = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		// The context comes from G.currentActivity, not from the adapter, so that field must hold
		// a live activity when the row is clicked.
		Intent intent = new Intent(G.currentActivity, nahveh_pardakht.class);
		intent.putExtra("name", item.name);
		intent.putExtra("family", item.family);
		intent.putExtra("address", item.address);
		intent.putExtra("tell", item.tell);
		intent.putExtra("lat", item.lat);
		intent.putExtra("lng", item.lng);
		G.currentActivity.startActivity(intent);
	}
}
