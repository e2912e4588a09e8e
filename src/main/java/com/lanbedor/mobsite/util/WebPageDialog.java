/*
 * Shows web pages in a dialog anchored to the bottom of the screen and built on first use. Every
 * showUrl call creates a new WebView, loads the URL passed through HostSetting.resolve and makes
 * that view the content. The previous view is destroyed only after that. Dismissing the dialog
 * destroys the current view and clears the field.
 */
package com.lanbedor.mobsite.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lanbedor.mobsite.R;
import com.lanbedor.sdk.common.util.HostSetting;

/**
 * 弹出对话框并加载网页
 */
public final class WebPageDialog {

	private Context context;

	private Dialog dialog;

	private WebView webView;

	public WebPageDialog(Context context) {
		this.context = context;
	}

	public final void showUrl(String url) {
		if (dialog == null && dialog == null) {
			dialog = new Dialog(context, R.style.MyDialogStyleBottom);
			Window window = dialog.getWindow();
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			// Full width. Height leaves 120dp free at the top, because the window is anchored
			// to the bottom.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels - AppUtils.dipToPxInt(context, 120));
			window.setGravity(Gravity.BOTTOM);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					if (webView != null) {
						webView.destroy();
						// Clearing the field keeps the next showUrl from destroying this view a
						// second time.
						webView = null;
					}
				}
			});
		}
		WebView oldWebView = webView;
		webView = new WebView(context);
		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		webView.setWebViewClient(new SslTolerantWebViewClient(this));
		webView.loadUrl(HostSetting.resolve(url));
		dialog.setContentView(webView);
		// The old view is destroyed only after setContentView has replaced it, so the dialog never
		// holds a destroyed view.
		if (oldWebView != null) {
			oldWebView.destroy();
		}
		dialog.show();
	}

}
