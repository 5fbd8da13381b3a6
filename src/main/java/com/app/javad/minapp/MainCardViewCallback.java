/*
 * Socket listener that runs NewsInsertRunnable with the emitted arguments on the current
 * activity's UI thread. A NullPointerException there is logged, and an "error:1" toast is posted.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class MainCardViewCallback implements Emitter.Listener {
	final main_cardviewda owner;

	MainCardViewCallback(main_cardviewda activity) {
		owner = activity;
	}

	public void call(final Object... args) {
		try {
			G.currentActivity.runOnUiThread(new NewsInsertRunnable(this, args));
		} catch (NullPointerException e) {
			Log.e("TAG", "call: " + e.toString());
			G.toastOnMainThread("error:1");
		}
	}
}
