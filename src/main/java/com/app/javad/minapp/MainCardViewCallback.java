package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import b.e.a.b.a_2;

class MainCardViewCallback implements a_2.a_3 {
	final main_cardviewda owner;

	MainCardViewCallback(main_cardviewda activity) {
		owner = activity;
	}

	public void a(final Object... args) {
		// Hands args unchanged to NewsInsertRunnable on G.currentActivity's UI thread. Only a
		// NullPointerException is caught here.
		try {
			G.currentActivity.runOnUiThread(new NewsInsertRunnable(this, args));
		} catch (NullPointerException e) {
			Log.e("TAG", "call: " + e.toString());
			Toast.makeText(G.currentActivity, "error:1", Toast.LENGTH_SHORT).show();
		}
	}
}
