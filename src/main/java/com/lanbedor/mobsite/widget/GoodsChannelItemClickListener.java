/*
 * Callbacks for taps on a goods channel, each given a relate id.
 */
package com.lanbedor.mobsite.widget;

public interface GoodsChannelItemClickListener {

	void onCategoryClick(Long relateId);
	
	void onSubCategoryClick(Long relateId);

	void onMoreClick(Long relateId);
}
