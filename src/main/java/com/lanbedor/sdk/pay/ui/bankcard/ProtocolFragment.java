/*
 * Shows the service agreement in a WebView. onCreateView builds one loading dialog and passes it
 * to ProtocolWebViewClient, which shows and dismisses it around page loads, then loads a fixed
 * address through HostSetting.resolve. The on-screen back button and handleBack both call
 * showFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.util.HostSetting;
import com.lanbedor.sdk.common.widget.LoadingDialog;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;

/**
 * 服务协议
 */
public final class ProtocolFragment extends KeyHandlingFragment {

	/**
	 * web视图
	 */
	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(PayLayout.fragment_dilipay_sdk_protocol, container,false);
		
        // Created once per view and shared by every page load of this WebView.
        final LoadingDialog loadingDialog = LoadingDialog.create(this.getActivity(), "", true);
		view.findViewById(PayId.button_back).setOnClickListener(new ProtocolBackClickListener(this));
		webView = (WebView) view.findViewById(PayId.webview);
		webView.setWebViewClient(new ProtocolWebViewClient(this,loadingDialog));
		webView.loadUrl(HostSetting.resolve("https://pay2.market.example/pay/bankCard/agree.do#prefix_0"));
        
        return view;
	}

	@Override
	protected void handleBack() {
		this.showFragment(this);
	}

}
