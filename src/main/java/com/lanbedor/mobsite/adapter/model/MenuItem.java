/*
 * Holds the display data and click action of one menu entry. The package constructor, used by
 * MenuItemBuilder, also sets the checked flag. The static create methods go through createItem,
 * which leaves checked false and sets enabled to true.
 */
package com.lanbedor.mobsite.adapter.model;

public final class MenuItem {

    public String title;
    public String subtitle;
    public String color;
    public int iconResId;

    public Runnable action;
    /**
     * This is a Boolean, so a caller may set it to null.
     */
    public Boolean enabled = true;
    public boolean checked = false;
    /**
     * Neither constructor nor the builder sets count or highlighted; callers assign them.
     */
    public int count = 0;
    public boolean highlighted = false;

    MenuItem(String title, String color, String subtitle, int iconResId, Runnable action, Boolean enabled,
            boolean checked) {
        this.title = title;
        this.iconResId = iconResId;
        this.action = action;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.color = color;
    }

    /**
     * Only createItem calls it, and all fields start at their declared defaults.
     */
    private MenuItem() {
        // not allowed
    }

    @Deprecated
    public static MenuItem create(String title, String subtitle, int iconResId, Runnable action) {
        // Uses black, "#000000", as the title colour.
        return createItem(title, "#000000", subtitle, iconResId, action, true);
    }

    /**
     * 创建item,可以配置title的颜色
     */
    @Deprecated
    public static MenuItem create(String title, String color, String subtitle, int iconResId, Runnable action) {
        return createItem(title, color, subtitle, iconResId, action, true);
    }

    @Deprecated
    private static MenuItem createItem(String title, String color, String subtitle, int iconResId, Runnable action,
            Boolean enabled) {
        MenuItem mi = new MenuItem();
        mi.title = title;
        mi.color = color;
        mi.subtitle = subtitle;
        mi.enabled = enabled;
        mi.iconResId = iconResId;
        mi.action = action;
        return mi;
    }
}
