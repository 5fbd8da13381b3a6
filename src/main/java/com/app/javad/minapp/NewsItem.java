package com.app.javad.minapp;

/**
 * One news item: its text (title), picture, date and time; all fields start as null.
 */
public class NewsItem {

    public String title;
    public String date;
    public String time, image;
}
