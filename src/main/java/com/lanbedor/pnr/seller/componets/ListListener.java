package com.lanbedor.pnr.seller.componets;

/**
 * What an XListView asks of its owner: onRefresh when the header is pulled and released,
 * onLoadMore when the footer asks for the next page.
 */
public interface ListListener {

	void onRefresh();

	void onLoadMore();
}
