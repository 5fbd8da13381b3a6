package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;

class ResultCallbackRunnable implements Runnable {
	final MainCardViewUiCallback holder;
	final Object[] args;

	ResultCallbackRunnable(MainCardViewUiCallback holder, Object[] args) {
		this.holder = holder;
		this.args = args;
	}

	public void run() {
		try {
			// args[0] must be a JSONArray. Any exception, including a wrong type or empty args, is only
			// printed.
			JSONArray response = (JSONArray) args[0];
			Log.i("lkjldkfjlk", response.toString());
			holder.owner.runOnUiThread(new ResultTextRunnable(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
