package com.app.javad.minapp;

/**
 * One sub-category of the sub-categories reply, with the id of its category and of its store.
 */
public class ListItemInfo {
    public String id;
    public String categoryId;
    public String storeId;
    public String title;
}
