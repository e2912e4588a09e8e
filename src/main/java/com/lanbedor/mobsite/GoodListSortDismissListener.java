/*
 * When the popup it is attached to closes, it sets GoodListActivity's priceSortButton back to the
 * gray category text color and priceSortArrow back to the down image.
 */
package com.lanbedor.mobsite;

import android.widget.PopupWindow;

final class GoodListSortDismissListener implements PopupWindow.OnDismissListener {
    final GoodListActivity activity;

    GoodListSortDismissListener(GoodListActivity goodListActivity) {
        activity = goodListActivity;
    }

    @Override
    public final void onDismiss() {
        activity.priceSortButton.setTextColor(activity.getResources().getColor(R.color.category_gray_text));
        activity.priceSortArrow.setImageResource(R.drawable.goods_arrow_down);
    }
}
