package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup shown over the bottom navigator.
 */
public class SelectionPopup extends PopupWindow {

	public SelectionPopup(Context context) {
		super(context);
	}
}
