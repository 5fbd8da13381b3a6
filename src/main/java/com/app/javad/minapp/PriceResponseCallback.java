/*
 * OkHttp callback for atleyeh.loadGarardad. On a successful response it logs every header and the
 * body, then parses the body as a JSON array. It copies eight string fields of the array's first
 * object into the activity's price fields, filmbardarCount and garardadId. It runs on OkHttp's
 * worker thread, not the UI thread.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class PriceResponseCallback implements okhttp3.Callback {
	final atleyeh owner;

	PriceResponseCallback(atleyeh activity) {
		owner = activity;
	}

	/**
	 * A network failure changes nothing, so the activity's fields keep their earlier values, which
	 * are null if no response has been received yet.
	 */
	public void onFailure(okhttp3.Call call, IOException e) {
	}

	public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
		if (!response.isSuccessful()) {
			// A non-2xx status throws out of the callback before the body is read, and none of the
			// fields are touched.
			throw new IOException("Unexpected code " + response);
		}
		okhttp3.Headers headers = response.headers();
		for (int i = 0; i < headers.size(); i++) {
			Log.e(headers.name(i), headers.value(i));
		}
		// OkHttp's body can be read only once, so the string is kept for both the log and the
		// parse.
		String myResponse = response.body().string();
		Log.e("response", myResponse);
		try {
			// An empty array or a missing key raises JSONException at that call, which is only
			// printed. Fields assigned before the failing key keep their new values, and later
			// ones keep their old values.
			JSONArray prices = new JSONArray(myResponse);
			owner.saminarPrice = prices.getJSONObject(0).getString("gh_mablagh_saminar");
			owner.hemayeshPrice = prices.getJSONObject(0).getString("gh_mablagh_hemayesh");
			owner.tavalodPrice = prices.getJSONObject(0).getString("gh_mablagh_tavalod");
			owner.mazhabiPrice = prices.getJSONObject(0).getString("gh_mablagh_mazhabi");
			owner.arosiPrice = prices.getJSONObject(0).getString("gh_mablagh_jashn_arosi");
			owner.aghdPrice = prices.getJSONObject(0).getString("gh_mablagh_jashn_aghd");
			owner.filmbardarCount = prices.getJSONObject(0).getString("count_filmbardar");
			owner.garardadId = prices.getJSONObject(0).getString("id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
