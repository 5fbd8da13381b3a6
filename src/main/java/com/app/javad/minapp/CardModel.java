package com.app.javad.minapp;

/**
 * One home card (cards reply: imageUrl, name, selectId, viewId, status) or one seller's slider
 * page (the slide texts and images and the seller's order settings).
 */
public class CardModel {
    public String imageUrl;
    public String name;
    public String selectId;
    public String viewId;
    public String status;
    public String type;
    public String description1;
    public String description2;
    public String slide1Text1;
    public String slide1Text2;
    public String slide2Image;
    public String slide2Text1;
    public String slide2Text2;
    public String slide3Image;
    public String slide3Text1;
    public String slide3Text2;
    public String slide4Image;
    public String slide4Text1;
    public String slide4Text2;
    public String slide5Image;
    public String slide5Text1;
    public String slide5Text2;
    public String maxPrice;
    public String deliveryTime;
    public String deliveryCost;
    public String showPrice;
    public String payOnline;
    public String payInPerson;
    public String payCard;
    public String payCash;
    public String dailyRequestLimit;
}
