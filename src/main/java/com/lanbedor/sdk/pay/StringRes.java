/*
 * Integer identifiers for the SDK's text strings: app name, agreement wording, the trade-password
 * failure, the account payment dialog's title, tips, hint and buttons, amounts, bottom text and
 * switch on/off labels. Values are unique but not declared in numeric order;
 * dilipay_sdk_payment_choose_title holds 0x7f060002 yet follows the dialog entries, so look values
 * up by name, never by position.
 */
package com.lanbedor.sdk.pay;

public final class StringRes {

    public static final int dilipay_sdk_app_name = 0x7f060001;
    public static final int dilipay_sdk_agree = 0x7f060003;
    public static final int dilipay_sdk_verify_failed_trade_password = 0x7f060004;
    public static final int dilipay_sdk_account_dialog_title = 0x7f060005;
    public static final int dilipay_sdk_account_dialog_pay_tip = 0x7f060006;
    public static final int dilipay_sdk_account_dialog_pay_other_tip = 0x7f060007;
    public static final int dilipay_sdk_account_dialog_pay_pwd_tip = 0x7f060008;
    public static final int dilipay_sdk_account_dialog_pay_hint = 0x7f060009;
    public static final int dilipay_sdk_account_dialog_pay_cancel = 0x7f06000a;
    public static final int dilipay_sdk_account_dialog_pay_ok = 0x7f06000b;
    public static final int dilipay_sdk_payment_choose_title = 0x7f060002;
    public static final int dilipay_sdk_payed_money = 0x7f06000c;
    public static final int dilipay_sdk_pay_amount = 0x7f06000d;
    public static final int dilipay_sdk_bottom_text = 0x7f06000e;

    public static final int payTextOn = 0x7f06000f;
    public static final int payTextOff = 0x7f060010;
}
