/*
 * Plain holder of twenty-one public String fields, all null until set; the seller list's click
 * listener reads id, name, phone and deliveryCost directly and casts the row to SellerItem for the
 * rest.
 */
package com.app.javad.minapp;

/**
 * One seller as the seller list shows it and hands it to SectionNavigator.navigate.
 */
public class Marketer {
    public String id;
    public String name;
    public String ownerName;
    public String mobile;
    public String phone;
    public String email;
    public String website;
    public String instagram;
    public String telegram;
    public String description;
    public String openTime;
    public String closeTime;
    public String workDays;
    public String rating;
    public String imagePath;
    public String deliveryCost;
    public String serviceArea;
    public String address;
    public String latitude;
    public String longitude;
    /**
     * This is a separate field from SellerItem's openOrClose, which is the value the click
     * listener tests before opening a seller.
     */
    public String openStatus;
}
