package com.app.javad.minapp;

/**
 * One product of a store, as the products reply (productsUrl) gives it. The product screens know
 * the same record as ServiceInfo and mahsolat; groupId is its category and categoryId its
 * sub-category title, the two values the product tabs filter on.
 */
public class ProductItem {
    public String id;
    public String storeId;
    public String groupId;
    public String categoryId;
    public String name;
    public String price;
    public String discount;
    public String description;
    public String size;
    public String imageUrl;
    public String stock;
    public String specialDiscount;
    public String unit;
    public String date;
    public String status;
    public String type;
}
