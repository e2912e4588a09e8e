/*
 * Tag selection listener that forwards the chosen tag to TradeF2FActivity.onTagSelected with 0 as
 * the first argument, where TradeToTagListener passes 1.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.third.me.kaede.tagview.TagView;
import com.lanbedor.mobsite.third.me.kaede.tagview.Tag;

final class TradeFromTagListener implements TagView.OnTageSelectedListener {
	TradeFromTagListener(TradeF2FActivity tradeF2FActivity) {
		activity = tradeF2FActivity;
	}

	@Override
	public final void onTagSelected(Tag tag) {
		activity.onTagSelected(0, tag);

	}

	final TradeF2FActivity activity;
}
