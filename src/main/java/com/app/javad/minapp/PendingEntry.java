package com.app.javad.minapp;

/**
 * One home card queued by PendingItems.enqueueItem for the card list (AlbumAdapter): its title,
 * view id, image URL, card id and status.
 */
public class PendingEntry {
    private final String title;
    private final int viewId;
    private final String imageUrl;
    private final String id;
    private final String status;

    public PendingEntry(String title, int viewId, String imageUrl, String id, String status) {
        this.title = title;
        this.viewId = viewId;
        this.imageUrl = imageUrl;
        this.id = id;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
