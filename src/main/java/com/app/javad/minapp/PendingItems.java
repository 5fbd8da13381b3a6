package com.app.javad.minapp;

import java.util.ArrayList;

public class PendingItems {
	public static ArrayList<String> pendingList = new ArrayList();
	public static int counter = 0;
	public static Navigator navigator;

	public static void init() {
		navigator = new DefaultNavigator();
		// The home grid's adapter over the queued cards, which the home screen shows.
		G.pendingAdapter = new AlbumAdapter(G.appContext, G.pendingEntries);
	}

	/**
	 * When viewId is 0, the status text is updated directly. Any other value queues a PendingEntry
	 * and calls notifyDataSetChanged() on G.pendingAdapter.
	 */
	public static void enqueueItem(String imageUrl, int viewId, String cardId, String title, String status) {
		if (viewId == 0) {
			main_cardviewda.setStatusText(cardId, title, status);
		} else {
			G.pendingEntries.add(new PendingEntry(title, viewId, imageUrl, cardId, status));
			G.pendingAdapter.notifyDataSetChanged();
		}
	}
}
