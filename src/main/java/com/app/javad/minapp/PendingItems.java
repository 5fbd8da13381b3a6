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
	 * When before is 0, the status text is updated directly. Any other value queues a PendingEntry
	 * and calls notifyDataSetChanged() on G.pendingAdapter.
	 */
	public static void enqueueItem(String itemId, int before, String after, String imageUrl, String name) {
		if (before == 0) {
			main_cardviewda.setStatusText(after, imageUrl, name);
		} else {
			G.pendingEntries.add(new PendingEntry(imageUrl, before, itemId, after, name));
			G.pendingAdapter.notifyDataSetChanged();
		}
	}
}
