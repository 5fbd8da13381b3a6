package com.app.javad.minapp;

/**
 * One sub-category of the sub-categories reply; SubCategoryCallback stores the store id in
 * latitude and the title in longitude.
 */
public class ListItemInfo {
    public String id;
    public String name;
    public String latitude;
    public String longitude;
}
