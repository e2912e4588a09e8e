/*
 * Click handler bound at construction to one credit orders tab position, which it selects in the
 * activity's ViewPager.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * "我的赊单"标签点击事件
 */
final class CreditOrdersTabClickListener implements View.OnClickListener {

    final MyCreditOrdersActivity activity;
    private int               position = 0;

    public CreditOrdersTabClickListener(final MyCreditOrdersActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        activity.viewPager.setCurrentItem(position);
    }
}
