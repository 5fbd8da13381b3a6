/*
 * Click listener for an address row that opens insert_address_sefaresh_mahsol from the current
 * activity. It passes the row's name, family, address, tell, id, lat and lng as intent extras.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class OpenInsertAddressClickListener implements View.OnClickListener {
	final AddressAdapter owner;
	final AddressItem item;

	OpenInsertAddressClickListener(AddressAdapter adapter, AddressItem item) {
		owner = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, insert_address_sefaresh_mahsol.class);
		intent.putExtra("name", item.name);
		intent.putExtra("family", item.family);
		intent.putExtra("address", item.address);
		intent.putExtra("tell", item.tell);
		// Only this listener adds the "id" extra; OpenPaymentClickListener sends the other six
		// extras without it.
		intent.putExtra("id", item.id);
		intent.putExtra("lat", item.lat);
		intent.putExtra("lng", item.lng);
		G.currentActivity.startActivity(intent);
	}
}
