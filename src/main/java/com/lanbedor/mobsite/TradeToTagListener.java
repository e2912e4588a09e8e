package com.lanbedor.mobsite;

import com.lanbedor.mobsite.third.me.kaede.tagview.d;
import com.lanbedor.mobsite.third.me.kaede.tagview.Tag;

final class TradeToTagListener implements d {
	TradeToTagListener(TradeF2FActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same as the From listener but passes 1 as the selector.
	 */
	@Override
	public final void a(Tag selectedTag) {
		activity.onTagSelected(1, selectedTag);
	}

	final TradeF2FActivity activity;
}
