/*
 * Shows the credit terms page in a WebView with a button container below it. The button opens
 * OpenCreditActivity marked as a first-time visit and closes this screen. On a network error both
 * views are hidden, and showContent makes them visible again while hiding the blank view.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanbedor.mobsite.R;
import com.lanbedor.sdk.common.util.HostSetting;

/**
 *@Description: 关于赊购
 */
public class AboutCreditActivity extends BaseActivity {
	
	WebView webView;
	View buttonContainer;

	/** 显示网页和按钮，隐藏空白视图 */
	static void showContent(AboutCreditActivity activity) {
		activity.webView.setVisibility(View.VISIBLE);
		activity.buttonContainer.setVisibility(View.VISIBLE);
		activity.mBlankV.setVisibility(View.GONE);
	}
	
	public void onClick(View v){
		if(v.getId()==R.id.btn_opencredit){//去开通赊欠帐号
			Intent intent = new Intent(this,OpenCreditActivity.class);
			// If an OpenCreditActivity is already in the task, the activities above it are closed
			// rather than a second copy being stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("isFirstTime", true);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutcredit);
		initHeaderBar(R.layout.activity_aboutcredit);
		
		webView = (WebView) findViewById(R.id.wv_aboutcredit);
		buttonContainer = findViewById(R.id.rl_btncontainer);
		
		webView.setWebViewClient(new AboutCreditWebClient(this));
		webView.loadUrl(HostSetting.resolve("http://mobapi.market.example/agreement/open_credit_manage.html"));
	}

	@Override
	public void setNeterror(View.OnClickListener listener) {
		super.setNeterror(listener);
		
		webView.setVisibility(View.GONE);
		buttonContainer.setVisibility(View.GONE);
	}

}
