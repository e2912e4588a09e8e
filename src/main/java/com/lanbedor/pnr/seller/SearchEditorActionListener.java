package com.lanbedor.pnr.seller;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lanbedor.pnr.seller.util.ToastUtil;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final OrderSearchActivity activity;
	
	SearchEditorActionListener(OrderSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		// 判断输入框输入内容是否为空
		if ("".equals(activity.headerBar.getSearchInputContent())) {
			ToastUtil.show(activity, "您还没有输入任何关键字！", 2000);
		} else {
			activity.searchFragment.search(activity.headerBar.getSearchInputContent());
		}
		// Returning false leaves the default editor action to run as well.
		return false;
	}
}
