/*
 * Plain data holder of twelve public String fields, all null until set; it has no behaviour, so
 * the copier alone decides each value.
 */
package com.app.javad.minapp;

/**
 * One market entry as DataCopier.copyMarketItemList copies it.
 */
public class MarketItem {
    public String id;
    public String name;
    public String address;
    public String phone;
    public String showAmount;
    public String deliveryArea;
    public String type;
    public String status;
    public String deliveryTime;
    public String maxAmount;
    public String description;
    public String imageUrl;
}
