/*
 * Copies filter changes from the logistics filter into fields of the shop list activity. It only
 * stores them and starts no search itself.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.logistics.LogisticsFilterListener;

final class LogisticsShopFilterListener implements LogisticsFilterListener {
	final LogisticsShopListActivityV2 activity;
	LogisticsShopFilterListener(LogisticsShopListActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public final void setKeyword(String keyword) {
		activity.searchKey = keyword;
	}

	@Override
	public final void onStartCityChanged(String name, long cityId) {
		// The start city's name goes into startDate and its id into fromCityId. The end city does
		// the same with endDate and toCityId.
		activity.startDate = name;
		activity.fromCityId = cityId;
	}

	@Override
	public final void onEndCityChanged(String name, long cityId) {
		activity.endDate = name;
		activity.toCityId = cityId;
	}

}
