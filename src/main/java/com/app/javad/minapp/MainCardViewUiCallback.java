/*
 * Socket listener that posts the emitted arguments to ResultCallbackRunnable on the owning
 * main_cardviewda's UI thread, with no exception handling of its own.
 */
package com.app.javad.minapp;

import io.socket.emitter.Emitter;

class MainCardViewUiCallback implements Emitter.Listener {
	final main_cardviewda owner;

	MainCardViewUiCallback(main_cardviewda activity) {
		owner = activity;
	}

	public void call(Object... args) {
		owner.runOnUiThread(new ResultCallbackRunnable(this, args));
	}
}
