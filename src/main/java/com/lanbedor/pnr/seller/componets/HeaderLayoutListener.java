package com.lanbedor.pnr.seller.componets;

import android.view.ViewTreeObserver;

/**
 * Takes the refresh threshold from the header's laid-out content, once.
 */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
