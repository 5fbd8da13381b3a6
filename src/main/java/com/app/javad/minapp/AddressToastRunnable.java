package com.app.javad.minapp;

import android.widget.Toast;

class AddressToastRunnable implements Runnable {
	final AddressResultRunnable holder;

	AddressToastRunnable(AddressResultRunnable holder) {
		this.holder = holder;
	}

	/**
	 * Reads storeDeliversHere as AddressResultRunnable set it just before posting this runnable. False
	 * shows the not-available message.
	 */
	public void run() {
		if (holder.owner.owner.storeDeliversHere == false)
			Toast.makeText(holder.owner.owner, "متاسفانه فروشگاهی که انتخاب کرده اید در این محدوده قادر به انجام این سفارش نمیباشد.", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(holder.owner.owner, "شما میتوانید درخواست خود را در این مکان انجام دهید", Toast.LENGTH_SHORT).show();
	}
}
