/*
 * Relays ViewPager page changes to PublishMsgActivity. Only page selection has an effect, passing
 * the new position to selectPreviewDot; the scroll callbacks are left empty.
 */
package com.lanbedor.mobsite;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * <B>描述：</B>照片切换监听器<br>
 */

final class PublishMsgPageChangeListener implements OnPageChangeListener
{

	final PublishMsgActivity activity;

    PublishMsgPageChangeListener(PublishMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        // position is the zero-based index of the page that was selected.
        activity.selectPreviewDot(position);
    }
}
