/*
 * Shows a bank H5 payment page in a WebView and lets the user check the result of the payment.
 * onCreateView reads the order, account, channel and token from the arguments, builds the submit
 * query string and loads it through HostSetting.resolve. The header button starts a payment status
 * query with the stored token and order id, and the status handler writes errorMessage and moves
 * to another fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanbedor.sdk.common.util.HostSetting;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;

/**
 * 工商银行H5支付
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public final class IcbcWapBankFragment extends BaseCardPage {
	
	
    /** 支付失败时的提示信息 */
    public String errorMessage;

    /**
     * orderId and token are set in onCreateView and read later by PayButtonClickListener for the
     * status query.
     */
    String orderId;
    
    String token;
    
    /**
     * 订单类型
     */
    private String bizType;

    private String accountId;
    
    /**
     * 通道ID
     */
    private String channelId;

    /**
     * 界面
     */
    View view;
    
    private WebView webView;
    private WebSettings webSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(PayLayout.fragment_dilipay_sdk_icbc_wap, null);
        // Cleared on every view creation, so a message from an earlier attempt does not carry
        // over.
        errorMessage = null;
        bizType = "2";

        // All four arguments come from the same bundle, so a fragment created without arguments
        // throws here.
        orderId = this.getArguments().getString("ICBCWapBankFragment.extra_string.key.order_id");
        accountId = this.getArguments().getString("ICBCWapBankFragment.extra_string.key.account_id");
        channelId = this.getArguments().getString("ICBCWapBankFragment.extra_string.key.channel_id");
        token = this.getArguments().getString("ICBCWapBankFragment.extra_string.key.token");

        view.findViewById(PayId.header_right_btn).setOnClickListener(
        		new PayButtonClickListener(this));

        webView = (WebView) view.findViewById(PayId.wv_pay);
        webView.setWebViewClient(new IcbcWebViewClient(this));
        webSettings = webView.getSettings();
        // 和js交互
        webSettings.setJavaScriptEnabled(true);
        // 点击返回上一页面而不是退出浏览器
        webView.setOnKeyListener(new WebBackKeyListener(this));

        // Example: accountId A1, channelId C1 and order O1 give
        // accountId=A1&channelId=C1&bizNo=O1&bizType=2.
        String params = "accountId=" + accountId + "&channelId=" + channelId + "&bizNo=" + orderId
                + "&bizType=" + bizType;
        final String url = "https://pay.market.example/pay/app/submit.do" + "?" + params;
        webView.loadUrl(HostSetting.resolve(url));
        return view;
    }
}
