package com.app.javad.minapp;

/**
 * One preview (discounted product) entry as DataCopier.copyPreviewItemList copies it.
 */
public class PreviewItem {
    public String id;
    public String title;
    public String price;
    public String discount;
    public String count;
    public String description;
    public String imageUrl;
    public String date;
    public String status;
}
