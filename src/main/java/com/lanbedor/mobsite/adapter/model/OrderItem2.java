package com.lanbedor.mobsite.adapter.model;

public final class OrderItem2 {

    public String title;
    public String description;
    public boolean checked;
    public String imageUrl;

    /**
     * Package-private, so only code in this package, such as OrderSummary, creates items.
     */
    OrderItem2(String title, String description, boolean checked, String imagePic) {
        this.description = description;
        this.checked = checked;
        this.imageUrl = imagePic;
        this.title = title;
    }
}
