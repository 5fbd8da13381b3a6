package com.app.javad.minapp;

/**
 * One store category of the categories reply.
 */
public class CategoryInfo {
    public String image;
    public String name;
    public String title;
    public String categoryId;
    public String storeId;
    public String imageUrl;
    public String phone;
}
