/*
 * Hides the soft keyboard of the comment screen when a comment field reports an IME_NULL action,
 * and leaves every other action to the default handling.
 */
package com.lanbedor.mobsite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class AppraiseEditorActionListener implements TextView.OnEditorActionListener {

	final OrderGoodsCommentAdapter adapter;
	AppraiseEditorActionListener(OrderGoodsCommentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is the id sent for the Enter key; returning true consumes it.
		if (actionId == EditorInfo.IME_NULL) {
			adapter.activity.hideSoftInput();
			return true;
		}
		return false;
	}

}
