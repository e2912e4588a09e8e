/*
 * Integer identifiers for the SDK's themes, dialog and progress styles, button colours, labelled
 * and icon text rows, list-item variants, protocol text, animation and switch styles. Together the
 * 49 fields take every value from 0x7f070000 to 0x7f070030 exactly once, with no gaps or
 * duplicates, so a new style needs a value outside that run. Fields are grouped by name, not by
 * numeric order.
 */
package com.lanbedor.sdk.pay;

public final class StyleRes {
    /**
     * AppTheme holds the lower value of the two even though it is declared second.
     */
    public static final int AppBaseTheme = 0x7f070001;
    public static final int AppTheme = 0x7f070000;

    public static final int ProgressHUD = 0x7f070002;
    public static final int ActivityDailog = 0x7f070003;

    public static final int TranslucentNoTitleDialog = 0x7f070004;
    public static final int LightDialog = 0x7f070005;
    public static final int LightProgressDialog = 0x7f070006;

    public static final int message_dialog = 0x7f070007;

    public static final int green_button = 0x7f070008;
    public static final int red_button = 0x7f070009;

    /**
     * Each base name shares a prefix with its parts, yet labeltext is numbered after them:
     * 0x7f07000d against 0x7f07000a and 0x7f07000b.
     */
    public static final int labeltext = 0x7f07000d;
    public static final int labeltext_label = 0x7f07000a;
    public static final int labeltext_text = 0x7f07000b;

    public static final int infotext = 0x7f07000e;
    public static final int infotext_icon = 0x7f07000f;
    public static final int infotext_text = 0x7f070010;

    public static final int grey_label = 0x7f070013;
    public static final int grey_label_line = 0x7f070014;

    public static final int list_item = 0x7f070015;

    public static final int list_item_right = 0x7f070016;
    public static final int list_item_right_grey = 0x7f070017;
    public static final int list_item_right_text = 0x7f070018;

    public static final int new_info_text = 0x7f07000c;
    public static final int list_item_big = 0x7f07001a;
    public static final int grey_list_item_text = 0x7f07001c;
    public static final int grey_list_item = 0x7f07001b;

    public static final int list_item_icon = 0x7f07001d;
    public static final int list_item_icon_big = 0x7f07001e;
    public static final int list_item_icon_extrabig = 0x7f07001f;
    public static final int list_item_negative_button = 0x7f070020;
    public static final int list_item_positive_button = 0x7f070021;
    public static final int list_item_text = 0x7f070022;
    public static final int list_item_text_right = 0x7f070023;
    public static final int double_line_text = 0x7f070027;

    public static final int protocol = 0x7f070011;
    public static final int protocol_text = 0x7f070012;

    public static final int PayTextAppearance = 0x7f07002f;

    /**
     * These four fields fill values left between earlier groups: 0x7f070019 follows
     * list_item_right_text, and 0x7f070024 to 0x7f070026 follow list_item_text_right.
     */
    public static final int list_item_right_text_full = 0x7f070019;
    public static final int list_item_text_full = 0x7f070024;
    public static final int list_item_arrow = 0x7f070025;
    public static final int list_item_dialog_arrow = 0x7f070026;

    public static final int double_line_text_full = 0x7f070028;
    public static final int double_line_text_top = 0x7f070029;
    public static final int double_line_text_bottom = 0x7f07002a;

    public static final int AnimationActivity = 0x7f07002b;
    public static final int AnimationActivity_main = 0x7f07002c;

    public static final int switch_dark = 0x7f07002d;
    public static final int switch_light = 0x7f07002e;

    public static final int ump_translucent = 0x7f070030;
}
