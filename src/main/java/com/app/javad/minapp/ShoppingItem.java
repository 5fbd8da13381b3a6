package com.app.javad.minapp;

/**
 * One purchase of the payment flow; amount is the sum sent with the factor.
 */
public class ShoppingItem {
    public String amount;
}
