package com.app.javad.minapp;

/**
 * One product category tab of a store: main tabs show title; sub tabs are those whose type equals
 * the chosen main category, tagged with id.
 */
public class CategoryItem {
    public String id;
    public String title;
    public String type;
}
