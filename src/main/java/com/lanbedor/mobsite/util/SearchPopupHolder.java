/*
 * Popup state for one search screen; SearchItemClickListener reads its window to close the popup
 * and its package-private activity to apply the filter.
 */
package com.lanbedor.mobsite.util;

import android.view.Display;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.SearchActivity;

/**
 * 维护商品列表Popup窗口及其上下文状态
 */
public final class SearchPopupHolder {

	SearchActivity activity;
	public PopupWindow popupWindow;
	public ListView listView;
	public Display display;

	public SearchPopupHolder(SearchActivity activity) {
		this.activity = activity;
	}

}
