/*
 * Keeps MessageManageActivity in step with its message pager. Selecting a page records its
 * position as infoType, checks the radio button at the same index in tabGroup, reports a null
 * selection and refreshes that page's list.
 */
package com.lanbedor.pnr.seller;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.lanbedor.pnr.seller.logistics.MessageListFragment;

final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
	final MessageManageActivity activity;
	MessagePageChangeListener(MessageManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.infoType = position;
		((RadioButton) activity.tabGroup.getChildAt(position)).setChecked(true);
		activity.onSelectionChanged(null);
		// Pages whose fragment has not been registered yet are not refreshed.
		if (activity.fragments.get(position) != null)
			activity.fragments.get(position).refresh();
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
}
