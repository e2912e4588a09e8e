package com.lanbedor.mobsite.widget;

/**
 * Callbacks a list uses to ask for more data or to show its empty state.
 */
public interface RefreshLoadListener {
	void onLoadMore();

	void showEmptyState();
}
