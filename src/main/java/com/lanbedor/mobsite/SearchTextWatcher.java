/*
 * Keeps SearchActivity's search controls in step with the input text, and only onTextChanged acts.
 * Empty text hides the clear button and the suggestion panel and shows the voice button. Any text
 * swaps the voice button for the clear button. When msgSearch is set, this watcher never shows the
 * voice button and neither updates nor shows the suggestions.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

final class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {
		if (TextUtils.isEmpty(s)) {
			activity.clearInputButton.setVisibility(View.GONE);
			if (!activity.msgSearch) {
				activity.voiceButton.setVisibility(View.VISIBLE);
			}
			// The suggestion panel is hidden on empty text whatever the value of msgSearch.
			activity.findViewById(R.id.ll_suggestion).setVisibility(View.GONE);
		} else {
			final TextView productSg = (TextView) activity.findViewById(R.id.tx_product_suggestion);
			final TextView shopSg = (TextView) activity.findViewById(R.id.tx_shop_suggestion);
			if (!activity.msgSearch) {
				productSg.setText("搜索“" + s + "”相关商品");
				shopSg.setText("搜索“" + s + "”相关店铺");
				activity.findViewById(R.id.ll_suggestion).setVisibility(View.VISIBLE);
			}
			activity.voiceButton.setVisibility(View.GONE);
			activity.clearInputButton.setVisibility(View.VISIBLE);
		}
	}
	
}
