/*
 * Closes PopupState's popup, then runs the listener at the tapped position in
 * PopupState.itemClickListeners, which needs one entry per row.
 */
package com.lanbedor.mobsite.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * 商品列表Popup窗口的item选中事件回调
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long idx) {
		PopupState.popupWindow.dismiss();
		PopupState.itemClickListeners.get(position).onClick(view);
	}
}
