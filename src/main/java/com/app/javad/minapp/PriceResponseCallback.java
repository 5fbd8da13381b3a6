package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

class PriceResponseCallback implements d.g {
	final atleyeh owner;

	PriceResponseCallback(atleyeh activity) {
		owner = activity;
	}

	/**
	 * Failures are ignored, so the price fields and garardadId keep their previous values.
	 */
	public void onFailure(d.f_2 call, IOException e) {
	}

	public void onResponse(d.f_2 call, d.M response) throws IOException {
		// A non-success response throws before any field is set.
		if (!response.u()) {
			throw new IOException("Unexpected code " + response);
		}
		d.z headers = response.t();
		for (int i = 0; i < headers.b(); i++) {
			Log.e(headers.a(i), headers.b(i));
		}
		String myResponse = response.p().v();
		Log.e("response", myResponse);
		try {
			// All values come from row 0. A parse error keeps the fields already assigned and
			// skips the rest.
			a_2 prices = new a_2(myResponse);
			owner.saminarPrice = prices.b(0).g("gh_mablagh_saminar");
			owner.hemayeshPrice = prices.b(0).g("gh_mablagh_hemayesh");
			owner.tavalodPrice = prices.b(0).g("gh_mablagh_tavalod");
			owner.mazhabiPrice = prices.b(0).g("gh_mablagh_mazhabi");
			owner.arosiPrice = prices.b(0).g("gh_mablagh_jashn_arosi");
			owner.aghdPrice = prices.b(0).g("gh_mablagh_jashn_aghd");
			owner.filmbardarCount = prices.b(0).g("count_filmbardar");
			owner.garardadId = prices.b(0).g("id");
		} catch (b_2 e) {
			e.printStackTrace();
		}
	}
}
