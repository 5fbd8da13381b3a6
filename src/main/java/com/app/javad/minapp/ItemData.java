package com.app.javad.minapp;

/**
 * Prices and count start as non-null strings; every other field is null until set.
 */
public class ItemData {
    public String title;
    public String url;
    public String imageUrl;
    public String code;
    public String address;
    public String description;
    public String phone;
    public String maxPrice = "221.22";
    public String minPrice = "12.24";
    public String count = "0";
    public String date;
    public String category;
}
