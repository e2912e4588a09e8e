/*
 * Builds a full-width bottom popup whose list shows the given attribute values through
 * GoodAttValueAdapter. The popup and the list are public, so the caller attaches its item
 * listener, shows the popup and dismisses it after a choice. Apart from those two views, the class
 * keeps no state.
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
import com.lanbedor.pnr.seller.adapter.GoodAttValueAdapter;
import com.lanbedor.pnr.seller.beans.GoodAttValue;

import java.util.List;

/**
 * Bottom list of an attribute's values; the caller sets the list's item listener and shows the
 * popup.
 */
public final class AttributePopup {

	public PopupWindow popup;
	public ListView listView;

	public AttributePopup(Context context, List<GoodAttValue> values) {
		View content = LayoutInflater.from(context).inflate(R.layout.seller_popup_attribute_values, null);
		listView = (ListView) content.findViewById(R.id.lv_attribute_values);
		listView.setAdapter(new GoodAttValueAdapter(values, context));
		// Focusable, with a transparent background, so a touch outside or the back key closes it.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
	}
}
