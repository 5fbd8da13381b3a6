package com.app.javad.minapp;

/**
 * One seller of the sellers reply, grouped by its market id into the G.sellersCategory* lists,
 * which the seller list (list_Marketers) shows as Marketers. id, name, address, phone and
 * deliveryCost are the Marketer fields.
 */
public class SellerItem extends Marketer {
    public String marketId;
    public String image;
    public String statusId;
    public String cameramanCount;
    public String maxPrice;
    public String deliveryTime;
    public String type;
    public String showPrice;
    public String payOnline;
    public String payInPerson;
    public String payCard;
    public String payCash;
    public String slider;
    public String activityArea;
    public String openOrClose;
    public String dailyRequestLimit;
    public String rulesPage;
}
