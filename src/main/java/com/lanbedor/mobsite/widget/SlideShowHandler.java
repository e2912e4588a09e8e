/*
 * Handler that, on any message, moves SlideShowView's pager to currentPosition, so
 * AutoScrollTask's page change runs on this handler's looper thread.
 */
package com.lanbedor.mobsite.widget;

import android.os.Handler;
import android.os.Message;

final class SlideShowHandler extends Handler {

    final SlideShowView slideShowView;

    SlideShowHandler(SlideShowView owner) {

        slideShowView = owner;

    }

    @Override
    public final void handleMessage(Message message) {

        super.handleMessage(message);

        slideShowView.viewPager.setCurrentItem(slideShowView.currentPosition);

    }
}
