/*
 * When the popup it is attached to closes, it sets GoodListActivity's filterAllButton back to the
 * gray category text color and its arrow back to the down image.
 */
package com.lanbedor.mobsite;

import android.widget.PopupWindow;

final class GoodListCategoryDismissListener implements PopupWindow.OnDismissListener {
    final GoodListActivity activity;

    GoodListCategoryDismissListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onDismiss() {
        activity.filterAllButton.setTextColor(activity.getResources().getColor(R.color.category_gray_text));
        activity.filterAllArrow.setImageResource(R.drawable.goods_arrow_down);
    }
}
