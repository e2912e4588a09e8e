package com.lanbedor.pnr.seller.componets;

import android.view.View;

/**
 * A tap on XListView's footer loads the next page.
 */
final class FooterClickListener implements View.OnClickListener {

	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
