/*
 * Holds one row of an order summary: a title, a description line, a checked flag and an image URL
 * that may be null.
 */
package com.lanbedor.mobsite.adapter.model;

public final class OrderSummaryItem {

    public String title;
    public String description;
    public boolean checked;
    public String imageUrl;

    OrderSummaryItem(String title, String description, boolean checked, String imagePic) {
        this.description = description;
        this.checked = checked;
        this.imageUrl = imagePic;
        this.title = title;
    }
}
