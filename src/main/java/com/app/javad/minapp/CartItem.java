package com.app.javad.minapp;

/**
 * One line of the shopping cart. tozehat_mahsol fills it under one set of names (productId,
 * productName, quantity, originalPrice, discountPercent, finalPrice ...), the cart screens read it
 * under another (name, price, discount, count, total ...).
 */
public class CartItem {
    public String productId;
    public String storeId;
    public String productName;
    public String quantity;
    public String originalPrice;
    public String discountPercent;
    public String discountFlag;
    public String imageUrl;
    public int finalPrice;
    public String itemCode;
    public String name;
    public String price;
    public String discount;
    public String count;
    public String extraFlag;
    public int total;
    public String discountedPrice;
    public String totalPrice;
}
