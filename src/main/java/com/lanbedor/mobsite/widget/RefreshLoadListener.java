package com.lanbedor.mobsite.widget;

/**
 * Callbacks a list uses to ask for more data or, on pull-to-refresh, to reload from the first
 * page.
 */
public interface RefreshLoadListener {
	void onLoadMore();

	void onRefresh();
}
