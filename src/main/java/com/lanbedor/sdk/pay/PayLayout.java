/*
 * Integer identifiers for the SDK's layouts: activity screens and dialogs, fragments for each pay
 * step, list rows and a progress indicator. The adapters in this package inflate three of the row
 * layouts and then look up child views by PayId, so a row layout must contain every id its adapter
 * reads, or the holder gets a null view.
 */
package com.lanbedor.sdk.pay;

public final class PayLayout {
    public static final int activity_dilipay_sdk = 0x7f030027;
    public static final int activity_dilipay_sdk_confirm_receipt_dialog = 0x7f030028;
    public static final int activity_dilipay_sdk_pay_dialog_new = 0x7f030029;

    /**
     * Fragment layouts take the consecutive values 0x7f0300f9 to 0x7f030109, one per field.
     */
    public static final int fragment_dilipay_sdk_channel_choose = 0x7f0300f9;
    public static final int fragment_dilipay_sdk_choose_bank = 0x7f0300fa;
    public static final int fragment_dilipay_sdk_fill_bank_card_infomation = 0x7f0300fb;
    public static final int fragment_dilipay_sdk_fill_card_number = 0x7f0300fc;
    public static final int fragment_dilipay_sdk_fill_credit_card_infomation = 0x7f0300fd;
    public static final int fragment_dilipay_sdk_icbc_wap = 0x7f0300fe;
    public static final int fragment_dilipay_sdk_item_bank = 0x7f0300ff;
    public static final int fragment_dilipay_sdk_pay_dialog = 0x7f030100;
    public static final int fragment_dilipay_sdk_pay_failed = 0x7f030101;
    public static final int fragment_dilipay_sdk_pay_success = 0x7f030102;
    public static final int fragment_dilipay_sdk_protocol = 0x7f030103;
    public static final int fragment_dilipay_sdk_quick_bank_list = 0x7f030104;
    public static final int fragment_dilipay_sdk_set_trade_pwd = 0x7f030105;
    public static final int fragment_dilipay_sdk_tip = 0x7f030106;
    public static final int fragment_dilipay_sdk_verify_sms_code = 0x7f030107;
    public static final int fragment_dilipay_sdk_verify_sms_code_dialog = 0x7f030108;
    public static final int fragment_dilipay_sdk_verify_trade_password_dialog = 0x7f030109;

    /**
     * BankCardAdapter inflates item_dilipay_sdk_quick_bank_card, ChannelAdapter inflates
     * item_dilipay_sdk_bank and ChannelChooseAdapter inflates item_dilipay_sdk_payment.
     */
    public static final int item_dilipay_sdk_bank = 0x7f03015c;
    public static final int item_dilipay_sdk_payment = 0x7f03015d;
    public static final int item_dilipay_sdk_quick_bank_card = 0x7f03015e;

    public static final int ui_dilipay_sdk_progress_hud = 0x7f0301ea;
}
