/*
 * Tag selection listener that forwards the chosen tag to TradeF2FActivity.onTagSelected with 1 as
 * the first argument, where TradeFromTagListener passes 0.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.third.me.kaede.tagview.TagView;
import com.lanbedor.mobsite.third.me.kaede.tagview.Tag;

final class TradeToTagListener implements TagView.OnTageSelectedListener {
	TradeToTagListener(TradeF2FActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTagSelected(Tag selectedTag) {
		activity.onTagSelected(1, selectedTag);
	}

	final TradeF2FActivity activity;
}
