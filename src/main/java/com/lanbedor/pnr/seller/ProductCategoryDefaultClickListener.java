/*
 * Handles a click in the default category list: the clicked ProductCategory is returned at once,
 * without checking hasNext. If selectedName is still null, it is first set to the name of
 * firstLevel's first entry, when firstLevel has one.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

/** 默认品类项被点击事件 */
final class ProductCategoryDefaultClickListener implements AdapterView.OnItemClickListener {
  final ChooseProductCategoryActivity activity;

  ProductCategoryDefaultClickListener(ChooseProductCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ProductCategory categoryItem = (ProductCategory) parent.getItemAtPosition(position);
    if (activity.selectedName == null) {
      if (activity.firstLevel.size() > 0) {
        activity.selectedName = activity.firstLevel.get(0).getName();
      }
    }
    ChooseProductCategoryActivity.returnCategory(activity, categoryItem, categoryItem.getName());
  }
}
