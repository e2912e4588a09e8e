/*
 * Handles a tap in the order-type popup list: it selects the matching PopBean on the activity and
 * then dismisses the popup.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.pnr.seller.beans.PopBean;

/**
 * 类型选择项点击处理
 */
final class PopItemClickListener implements AdapterView.OnItemClickListener {

	final OrderManageActivity activity;
	
	PopItemClickListener(OrderManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		
		// Looks the item up by the row id cast to int, not by position, so it relies on the id
		// matching the index in popItems.
		final PopBean popBean = activity.popItems.get((int)id);
		activity.selectPopItem(popBean);
		activity.orderTypePopup.popupWindow.dismiss();
	}
}
