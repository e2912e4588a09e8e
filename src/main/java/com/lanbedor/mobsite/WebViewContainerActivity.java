/*
 * Opens a page in a WebView with JavaScript on, reading the URL, title, picture and description
 * from intent extras. The header title is the caller's title if one was given, else the app name,
 * and each non-empty page title then replaces the app name. The share button reads customTitle,
 * defaultTitle, shareText and shareLink from this activity. Header back and hardware back both
 * step back through page history before leaving, while the close button is a separate listener.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanbedor.sdk.common.util.HostSetting;

/**
 * 网页容器：打开活动页、消息链接，可分享
 */
public class WebViewContainerActivity extends BaseActivity {

	/**
	 * Callers must use these exact key constants to pass their extras.
	 */
	public static final String EXTRA_URL = "ICBCWapBankActivity.extra.key.url";
	public static final String EXTRA_TITLE = "ICBCWapBankActivity.extra.key.title";
	public static final String EXTRA_PIC = "ICBCWapBankActivity.extra.key.pic";
	public static final String EXTRA_DESC = "ICBCWapBankActivity.extra.key.desc";

	WebView webView;
	View loadingView;
	/** Title handed in by the caller; when empty the page's own title is shared. */
	String customTitle;
	/**
	 * Starts as the app name and is overwritten by every non-empty page title, so sharing uses the
	 * latest one.
	 */
	String defaultTitle;
	String shareText;
	String shareLink;
	String sharePic;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_container);
		initHeaderBar(0);
		// The same string is both the page loaded and the link shared.
		shareLink = getIntent().getStringExtra(EXTRA_URL);
		customTitle = getIntent().getStringExtra(EXTRA_TITLE);
		sharePic = getIntent().getStringExtra(EXTRA_PIC);
		shareText = getIntent().getStringExtra(EXTRA_DESC);
		defaultTitle = getString(R.string.app_name);
		setHeaderBarTitle(TextUtils.isEmpty(customTitle) ? defaultTitle : customTitle);
		headerBar.setRightBtn2Text("关闭");
		headerBar.setSetRightBtn2Visible(View.VISIBLE);
		headerBar.setRightBtn2ClickListener(new WebViewCloseClickListener(this));
		headerBar.setRightBtnIcon(R.drawable.headerbar_share_selector);
		headerBar.setRightBtnClickListener(new WebViewContainerShareClickListener(this));

		loadingView = findViewById(R.id.webview_container);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewContainerClient(this));
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Empty titles are ignored, keeping the previous default.
				if (!TextUtils.isEmpty(title)) {
					defaultTitle = title;
					if (TextUtils.isEmpty(customTitle)) {
						setHeaderBarTitle(title);
					}
				}
			}
		});
		// With no URL, nothing is loaded and the view stays blank.
		if (shareLink != null) {
			// The page loaded is the URL after HostSetting.resolve, while the share listener uses
			// the raw extra.
			webView.loadUrl(HostSetting.resolve(shareLink));
		}
	}

	@Override
	public void onHeaderLeftClicked() {
		// Back walks the page history first; the close button leaves at once.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onHeaderLeftClicked();
		}
	}

	@Override
	public void onBackPressed() {
		// Hardware back follows the same rule as the header's left button.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity finishes its own teardown.
		webView.destroy();
		super.onDestroy();
	}
}
