package com.app.javad.minapp;

/**
 * A special-discount product of the store front's discount row; discountLabel is its
 * special-discount flag ("1").
 */
public class Product extends ProductItem {
    public String discountLabel;
}
