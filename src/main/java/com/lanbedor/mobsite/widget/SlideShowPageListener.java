/*
 * Page listener that keeps SlideShowView's currentPosition and dot indicators in step with the
 * pager. It pauses auto-scroll while the user drags and resumes it when scrolling stops. At rest
 * it jumps between the first and last pages.
 */
package com.lanbedor.mobsite.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanbedor.mobsite.R;

final class SlideShowPageListener implements ViewPager.OnPageChangeListener {

    final SlideShowView slideShowView;
    boolean dragging;
    
    private SlideShowPageListener(SlideShowView owner) {

        slideShowView = owner;

        this.dragging = false;


    }

    @Override
    public final void onPageSelected(int pos) {


        slideShowView.currentPosition = pos;


        // Only the dot whose index equals pos gets the focus drawable; every other dot gets the
        // blur drawable.
        for (int i = 0; i < slideShowView.dotViews.size(); i++) {

            if (i == pos) {

                slideShowView.dotViews.get(pos)
                        .setBackgroundResource(R.drawable.dot_focus);

            } else {

                slideShowView.dotViews.get(i).setBackgroundResource(R.drawable.dot_blur);

            }

        }

    }

    @Override
    public final void onPageScrolled(int position, float positionoffset,
            int positionoffsetpixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int iState) {


        // These are the pager's scroll states: 0 idle, 1 dragging, 2 settling. dragging is set on
        // settling and cleared when a drag starts, so a settle since the last drag blocks the
        // first/last jump when idle.
        switch (iState) {
        case 0:


            slideShowView.startAutoScroll();

            if (slideShowView.viewPager.getCurrentItem() == slideShowView.viewPager
                    .getAdapter().getCount() - 1 && !dragging) {

                slideShowView.viewPager.setCurrentItem(0, false);

            } else if (slideShowView.viewPager.getCurrentItem() == 0
                    && !dragging) {


                slideShowView.viewPager.setCurrentItem(slideShowView.viewPager.getAdapter().getCount() - 1,
                        false);
            }
            break;
        case 1:


            slideShowView.stopAutoScroll();
            dragging = false;
            break;
        case 2:


            dragging = true;

        }

    }

    SlideShowPageListener(SlideShowView owner, byte bb) {
        this(owner);
    }

}
