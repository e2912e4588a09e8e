package com.lanbedor.mobsite.adapter.model;

public final class MenuItemBuilder {

    public String title;
    private String subtitle;
    /**
     * This defaults to an empty colour, unlike MenuItem.create, which uses "#000000". build
     * passes the current fields as they are.
     */
    private String color = "";
    private Boolean enabled = true;
    public int iconResId;

    public Runnable action;
    public boolean checked = false;

    public MenuItem build() {
        return new MenuItem(title, color, subtitle, iconResId, action, enabled, checked);
    }
}
