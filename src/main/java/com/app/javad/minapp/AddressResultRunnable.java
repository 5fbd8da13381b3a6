package com.app.javad.minapp;

import android.widget.Toast;

import org.json.JSONArray;

class AddressResultRunnable implements Runnable {
	final AddressSefareshCallback owner;
	final Object[] results;

	AddressResultRunnable(AddressSefareshCallback holder, Object[] results) {
		owner = holder;
		this.results = results;
	}

	/**
	 * storeDeliversHere ends true only if some row's id_froshgah matches the first cart item's storeId.
	 * The loop stops at the first match. An empty cart throws, and the catch shows the error
	 * toast.
	 */
	public void run() {
		JSONArray res = (JSONArray) results[0];
		try {
			String firstId = G.cartItems.get(0).storeId;
			if (res.length() > 0) {
				for (int i = 0; i < res.length(); i++) {
					if (res.getJSONObject(i).getString("id_froshgah").equals(firstId)) {
						owner.owner.storeDeliversHere = true;
						break;
					} else {
						owner.owner.storeDeliversHere = false;
					}
				}
			} else {
				owner.owner.storeDeliversHere = false;
			}
			owner.owner.runOnUiThread(new AddressToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(G.currentActivity, "error:"+e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
