/*
 * Runnable that moves SlideShowView on to its next image, wrapping after the last one, and then
 * messages the view's handler to show it.
 */
package com.lanbedor.mobsite.widget;

final class AutoScrollTask implements Runnable {

    final SlideShowView slideShowView;

    private AutoScrollTask(SlideShowView owner) {

        slideShowView = owner;

    }

    @Override
    public final void run() {


        synchronized (slideShowView.viewPager) {

            // With three images, position 2 becomes (2 + 1) % 3 = 0; an empty image list makes
            // this modulo throw ArithmeticException.
            slideShowView.currentPosition = (slideShowView.currentPosition + 1)
                    % slideShowView.imageViews.size();


            slideShowView.mHandler.obtainMessage().sendToTarget();

        }

    }

    AutoScrollTask(SlideShowView owner, byte bb) {

        this(owner);

    }
}
