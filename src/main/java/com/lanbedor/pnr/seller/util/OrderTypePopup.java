/*
 * Builds a focusable drop-down of fixed 120 dp width that lists the PopBean items through
 * PopMenuAdapter. The width is public so the caller can offset the popup against its anchor. The
 * list is public so the caller can set its item listener.
 */
package com.lanbedor.pnr.seller.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.PopMenuAdapter;
import com.lanbedor.pnr.seller.beans.PopBean;

import java.util.List;

/**
 * Drop-down list of the further order types, width fixed so the caller can centre it under its
 * tab.
 */
public final class OrderTypePopup {

	public final Context context;
	public final List<PopBean> items;
	public final int width;
	public PopupWindow popupWindow;
	public ListView listView;

	public OrderTypePopup(Context context, List<PopBean> items) {
		this.context = context;
		this.items = items;
		// 120 dp in pixels, for example 240 at density 2.
		this.width = DateUtil.dpToPx(context, 120);
		View content = LayoutInflater.from(context).inflate(R.layout.seller_popup_order_type, null);
		listView = (ListView) content.findViewById(R.id.lv_order_type);
		listView.setAdapter(new PopMenuAdapter(items, context));
		// The height wraps the list, so more items make a taller popup.
		popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}
}
