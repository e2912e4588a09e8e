/*
 * Maps names to fixed integer identifiers for the SDK's attributes: text appearance, color, size
 * and typeface, switch track, thumb, padding and on/off text, and animation and image settings.
 * Every field except paySDKSwitchStyle is initialized inline.
 */
package com.lanbedor.sdk.pay;

/**
 * 值属性类
 */
public final class PayAttr {

    /**
     * Checked case by case, the twenty-four values are distinct and fill one unbroken ascending
     * range, but declaration order does not follow it: default_image holds the lowest value and
     * payText_all_caps the highest.
     */
    public static final int payTextColorHighlight = 2130771988;
    public static final int payTextColorHint = 2130771989;
    public static final int payTextColorLink = 2130771990;
    public static final int paySDKTrack = 2130771975;
    public static final int payText_all_caps = 2130771991;
    public static final int payTypeface = 2130771986;
    /**
     * A blank final filled by the static block, so unlike its neighbors it is not a constant
     * expression and cannot appear as a switch case label or annotation value.
     */
    public static final int paySDKSwitchStyle;
    public static final int in_animation = 2130771971;
    public static final int payTextSize = 2130771984;
    public static final int payFontFamily = 2130771987;
    public static final int animate_changes = 2130771970;
    public static final int payTextColor = 2130771983;
    public static final int default_image = 2130771968;
    public static final int payTextOn = 2130771976;
    public static final int payThumb = 2130771974;
    public static final int paySDKSwitchMinWidth = 2130771980;
    public static final int paySDKThumbTextPadding = 2130771978;
    public static final int paySDKSwitchTextAppearance = 2130771979;
    public static final int paySDKSwitchPadding = 2130771981;
    public static final int payTextAppearance = 2130771982;
    public static final int out_animation = 2130771972;
    public static final int payTextOff = 2130771977;
    public static final int error_image = 2130771969;
    public static final int payTextStyle = 2130771985;

    static {
        paySDKSwitchStyle = 2130771973;
    }
}
