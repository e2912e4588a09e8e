/*
 * Maps names to fixed integer identifiers for views in the pay SDK's layouts, covering text
 * fields, buttons, radio choices, labels, a list, web views and progress parts. Five fields are
 * initialized inline, and all the others are blank finals assigned once in the static block. Only
 * those five are compile-time constants usable as switch case labels; the rest are read at run
 * time.
 */
package com.lanbedor.sdk.pay;

/**
 * 视图控件类ID
 */
public final class PayId {
	/**
	 * These are blank finals, so a field declared here without a matching assignment in the static
	 * block stops the class from compiling.
	 */
	public static final int et_name;
	public static final int et_phone;

    public static final int btn_add_bank;
    public static final int rb_channel_radio;
    public static final int iv_channel_icon;
    public static final int tv_channel_title;
    public static final int tv_channel_description;
    public static final int view_gap;
    public static final int iv_icon;
    public static final int imv_icon;

    public static final int btn_cancel;
    public static final int btn_pay;
    public static final int btn_confirm;
    public static final int tv_reset_trade_password;
    public static final int view_container;
    public static final int tv_account_name;
    public static final int tv_balance;
    public static final int tv_pay_amount;
    public static final int tv_pay_pwd;
    public static final int tv_pay_amount_bottom;
    public static final int tv_channel_bottom;

    public static final int tv_payed_money;
	public static final int button_resend;
	public static final int view_add;
	public static final int et_pay_pwd;
	public static final int button_retry;
	public static final int header_right_btn;
	public static final int imv_tip_cvv;
	public static final int et_cvv;
	public static final int imv_tip_limit_time;
	public static final int et_limit_time;
	public static final int et_card_number;
	public static final int tv_bank;
	public static final int rg_indicator;
	public static final int rb_credit_card;
	public static final int rb_bank_card;
	public static final int et_id_number;
	public static final int cb_protocol;
	public static final int tv_protocol;
	public static final int button_pay;
	public static final int et_pwd;
	public static final int et_confirm_pwd;
	public static final int switch_display_pwd;
	public static final int list;
	public static final int tv_account;

	public static final int button_back;
	public static final int button_next;

	public static final int button_ok;
    /**
     * The two order fields are inline constants whose values lie between container_order_detail
     * and container_payments, which in turn sit just below the static-block value of button_pay.
     */
    public static final int tv_order_title = 2131428691;
    public static final int tv_order_recipient = 2131428692;

    public static final int webview;

	public static final int button_submit;
	public static final int et_sms_code;
	public static final int tv_info;
	public static final int imv_tip;
	public static final int tv_reason;
	public static final int tv_title;
    public static final int tv_description;

    public static final int message;
    public static final int spinnerImageView;

    public static final int wv_pay;
    /**
     * view_pay_method falls between btn_cancel and btn_pay in value, although it is declared far
     * from them.
     */
    public static final int view_pay_method = 2131427628;

    public static final int container_order_detail = 2131428690;
    public static final int container_payments = 2131428693;

    static {
        // Checked case by case, no two ids in this class share a value. The values from
        // button_back through button_resend fill one unbroken range that includes the inline order
        // and container ids, so any new value placed in that range would repeat an existing one.
        et_name = 2131427383;
        et_phone = 2131427385;
        btn_add_bank = 2131429175;
        rb_channel_radio = 2131429174;
        iv_channel_icon = 2131429171;
        tv_channel_title = 2131429172;
        tv_channel_description = 2131429173;
        view_gap = 2131429170;
        iv_icon = 2131429176;
        imv_icon = 2131429162;
        btn_cancel = 2131427627;
        btn_pay = 2131427629;
        btn_confirm = 2131427591;
        tv_reset_trade_password = 2131427623;
        view_container = 2131427622;
        tv_account_name = 2131427624;
        tv_balance = 2131427420;
        tv_pay_amount = 2131427625;
        tv_pay_pwd = 2131427626;
        tv_pay_amount_bottom = 2131428696;
        tv_channel_bottom = 2131428695;
        tv_payed_money = 2131428712;
        button_resend = 2131428721;
        view_add = 2131428713;
        et_pay_pwd = 2131428710;
        button_retry = 2131428711;
        header_right_btn = 2131428709;
        imv_tip_cvv = 2131428708;
        et_cvv = 2131428707;
        imv_tip_limit_time = 2131428706;
        et_limit_time = 2131428705;
        et_card_number = 2131428704;
        tv_bank = 2131428700;
        rg_indicator = 2131428698;
        rb_credit_card = 2131428699;
        rb_bank_card = 2131428697;
        et_id_number = 2131428701;
        cb_protocol = 2131428702;
        tv_protocol = 2131428703;
        button_pay = 2131428694;
        et_pwd = 2131428715;
        et_confirm_pwd = 2131428716;
        switch_display_pwd = 2131428717;
        list = 2131427495;
        tv_account = 2131428714;
        button_back = 2131428689;
        button_next = 2131427529;
        button_ok = 2131428514;
        webview = 2131427329;
        button_submit = 2131428122;
        et_sms_code = 2131428720;
        tv_info = 2131428719;
        imv_tip = 2131428718;
        tv_reason = 2131427845;
        tv_title = 2131427833;
        tv_description = 2131427834;
        // message and spinnerImageView take the two highest values in the class, one apart.
        message = 2131429673;
        spinnerImageView = 2131429672;
        wv_pay = 2131428304;
    }
}
