/*
 * Socket listener that runs AddressResultRunnable with the emitted arguments on the current
 * activity's UI thread. A NullPointerException there, such as from a null G.currentActivity, is
 * logged, and an "error" toast is posted instead.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class AddressSefareshCallback implements Emitter.Listener {
	final insert_address_sefaresh_mahsol owner;

	AddressSefareshCallback(insert_address_sefaresh_mahsol activity) {
		owner = activity;
	}

	public void call(final Object... args) {
		try {
			G.currentActivity.runOnUiThread(new AddressResultRunnable(this, args));
		} catch (NullPointerException e) {
			Log.e("TAG", "call: " + e.toString());
			G.toastOnMainThread("error");
		}
	}
}
