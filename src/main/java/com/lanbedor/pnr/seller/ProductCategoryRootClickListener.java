/*
 * Click handler that requests list type 1 with id 0; the response handler writes that reply into
 * firstLevel.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

/** 点击重新加载一级品类 */
final class ProductCategoryRootClickListener implements View.OnClickListener {
  final ChooseProductCategoryActivity activity;

  ProductCategoryRootClickListener(ChooseProductCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.loadCategories(0L, 1);
  }
}
