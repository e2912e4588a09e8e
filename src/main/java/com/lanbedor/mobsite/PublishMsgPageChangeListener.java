package com.lanbedor.mobsite;

import android.support.v4.view.bb;

/**
 * <B>描述：</B>照片切换监听器<br>
 */

final class PublishMsgPageChangeListener implements bb
{

	final PublishMsgActivity activity;

    PublishMsgPageChangeListener(PublishMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b(int state)
    {
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Only this callback does work: it marks the preview dot for the given position. The other two
     * are empty.
     */
    @Override
    public final void a(int position)
    {
        activity.selectPreviewDot(position);
    }
}
