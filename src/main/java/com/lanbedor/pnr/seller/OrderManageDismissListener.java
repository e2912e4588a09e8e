/*
 * When a popup window on the order screen closes, checks the radio button at activity.currentIndex
 * in typeGroup, so the group shows that index.
 */
package com.lanbedor.pnr.seller;

import android.widget.PopupWindow;
import android.widget.RadioButton;

final class OrderManageDismissListener implements PopupWindow.OnDismissListener {

	final OrderManageActivity activity;
	
	OrderManageDismissListener(OrderManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		((RadioButton) activity.typeGroup.getChildAt(activity.currentIndex)).setChecked(true);
	}
}
