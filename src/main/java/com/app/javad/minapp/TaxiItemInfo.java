package com.app.javad.minapp;

/**
 * One category or service entry (a store category of the categories reply, or a taxi item).
 */
public class TaxiItemInfo {
    public String id;
    public String name;
    public String title;
    public String price;
    public String description;
    public String imageUrl;
    public String phone;
}
