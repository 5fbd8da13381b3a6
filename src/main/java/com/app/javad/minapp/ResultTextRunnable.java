package com.app.javad.minapp;

import f.a.a_2;
import f.a.b_2;

class ResultTextRunnable implements Runnable {
	final ResultCallbackRunnable holder;
	final a_2 response;

	ResultTextRunnable(ResultCallbackRunnable holder, a_2 response) {
		this.holder = holder;
		this.response = response;
	}

	public void run() {
		try {
			// Shows field "c" of the first row in Persian digits. A parse error only prints the
			// trace.
			holder.holder.owner.userActivityCount.setText(NumberFormatter.toPersianDigits(response.b(0).g("c")));
		} catch (b_2 e) {
			e.printStackTrace();
		}
	}
}
