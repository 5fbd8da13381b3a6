package com.app.javad.minapp;

/**
 * Plain holder; all fields start as null.
 */
public class LinkItem {

    public String title;
    public String imageUrl;
    public String link, subtitle;
}
