package com.lanbedor.mobsite.wxapi;

import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

/**
 * The pay screen under the name PaymentLauncher opens (package + ".wxapi.WXPayEntryActivity"), which
 * is also where WeChat sends its pay replies.
 */
public class WXPayEntryActivity extends DiliPayActivity {
}
