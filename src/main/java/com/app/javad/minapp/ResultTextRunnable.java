/*
 * Shows the "c" string of the response's first object, passed through
 * NumberFormatter.toPersianDigits, in the owning main_cardviewda's userActivityCount view. An
 * empty array or a missing "c" raises a JSONException, which is only printed.
 */
package com.app.javad.minapp;

import org.json.JSONArray;
import org.json.JSONException;

class ResultTextRunnable implements Runnable {
	final ResultCallbackRunnable holder;
	final JSONArray response;

	ResultTextRunnable(ResultCallbackRunnable holder, JSONArray response) {
		this.holder = holder;
		this.response = response;
	}

	public void run() {
		try {
			holder.holder.owner.userActivityCount.setText(NumberFormatter.toPersianDigits(response.getJSONObject(0).getString("c")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
