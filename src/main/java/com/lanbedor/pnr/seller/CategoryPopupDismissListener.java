/*
 * Attached to the category popup; when the popup closes, the header bar's centre drawable goes
 * back to the down arrow shown while it is closed.
 */
package com.lanbedor.pnr.seller;

import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;

/** 品类弹窗关闭时恢复标题箭头 */
final class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {
  final ChooseCategoryActivity activity;

  CategoryPopupDismissListener(ChooseCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss() {
    activity.headerBar.setCenterTextDrawable(R.drawable.title_arrow_down);
  }
}
