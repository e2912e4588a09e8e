/*
 * Acts only on back-key presses. If the WebView has history, it goes back and consumes the key;
 * otherwise it returns false so other handlers deal with back.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * 网页内按返回键时回到上一页面
 */
final class WebBackKeyListener implements View.OnKeyListener{
	
	final IcbcWapBankFragment fragment;
	
	WebBackKeyListener(IcbcWapBankFragment fragment){
		this.fragment= fragment;
	}


	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
			// The cast relies on this listener being set on a WebView, as IcbcWapBankFragment
			// does.
			WebView view = (WebView) v;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (view.canGoBack()) {
					view.goBack();
					return true;
				}
				break;
			}
		}
		return false;
	}
}
