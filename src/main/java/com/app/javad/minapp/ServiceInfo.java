package com.app.javad.minapp;

/**
 * A product as the product list and its quick view show it: the discount under the name
 * discountPercent, the picture path (or JSON list of pictures) under images, the like count, and
 * code, the user's code that a like is reported with.
 */
public class ServiceInfo extends ProductItem {
    public String code;
    public String discountPercent;
    public String images;
    public String likeCount;
}
