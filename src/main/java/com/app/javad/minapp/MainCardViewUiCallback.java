package com.app.javad.minapp;

import b.e.a.b.a_2;

class MainCardViewUiCallback implements a_2.a_3 {
	final main_cardviewda owner;

	MainCardViewUiCallback(main_cardviewda activity) {
		owner = activity;
	}

	/**
	 * Runs ResultCallbackRunnable on the owner's UI thread with args unchanged.
	 */
	public void a(Object... args) {
		owner.runOnUiThread(new ResultCallbackRunnable(this, args));
	}
}
