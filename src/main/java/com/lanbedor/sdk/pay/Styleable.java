/*
 * Attribute identifier arrays for animated image views, a network image view, a pay switch and its
 * text appearance, each paired with index constants. Every index constant is the position of one
 * entry in the array sharing its prefix, so AnimateImageView_in_animation, which is 1, selects
 * 0x7f010003.
 */
package com.lanbedor.sdk.pay;

public final class Styleable {

    public static final int[] AnimateImageView = {0x7f010002, 0x7f010003, 0x7f010004};

    public static final int AnimateImageView_animate_changes = 0;
    public static final int AnimateImageView_in_animation = 1;
    public static final int AnimateImageView_out_animation = 2;
    public static final int[] AnimateNetworkImageView = {0x7f010000, 0x7f010001};
    public static final int AnimateNetworkImageView_default_image = 0;
    public static final int AnimateNetworkImageView_error_image = 1;

    /**
     * Eight ids run contiguously from 0x7f010006 to 0x7f01000d, matching indexes 0 to 7; adding or
     * reordering an id means renumbering every constant after it.
     */
    public static final int[] PaySwitch = {0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d};
    public static final int PaySwitch_payThumb = 0;
    public static final int PaySwitch_paySDKTrack = 1;
    public static final int PaySwitch_payTextOn = 2;
    public static final int PaySwitch_payTextOff = 3;
    public static final int PaySwitch_paySDKThumbTextPadding = 4;
    public static final int PaySwitch_paySDKSwitchTextAppearance = 5;
    public static final int PaySwitch_paySDKSwitchMinWidth = 6;
    public static final int PaySwitch_paySDKSwitchPadding = 7;

    /**
     * Nine ids, 0x7f01000f to 0x7f010017, map in the same order to indexes 0 to 8.
     */
    public static final int[] PayTextAppearanceSwitch = {0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017};
    public static final int PayTextAppearanceSwitch_payTextColor = 0;
    public static final int PayTextAppearanceSwitch_payTextSize = 1;
    public static final int PayTextAppearanceSwitch_payTextStyle = 2;
    public static final int PayTextAppearanceSwitch_payTypeface = 3;
    public static final int PayTextAppearanceSwitch_payFontFamily = 4;
    public static final int PayTextAppearanceSwitch_payTextColorHighlight = 5;
    public static final int PayTextAppearanceSwitch_payTextColorHint = 6;
    public static final int PayTextAppearanceSwitch_payTextColorLink = 7;
    public static final int PayTextAppearanceSwitch_payText_all_caps = 8;

}
