/*
 * A category whose hasNext equals HASNEXT_YES expands: it is highlighted in the first-level
 * adapter, its name becomes selectedName, and its children are requested as list type 2. Any other
 * category is a leaf and is returned at once through returnCategory.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

/** 品类项被点击事件 */
final class ProductCategoryItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseProductCategoryActivity activity;

  ProductCategoryItemClickListener(ChooseProductCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ProductCategory categoryItem = (ProductCategory) parent.getItemAtPosition(position);
    if (ProductCategory.HASNEXT_YES.equals(categoryItem.getHasNext())) {
      // selectedCategoryId is set before notifyDataSetChanged so that the redraw shows the new
      // highlight.
      activity.firstLevelAdapter.selectedCategoryId = categoryItem.getId();
      activity.firstLevelAdapter.notifyDataSetChanged();
      activity.selectedName = categoryItem.getName();
      activity.loadCategories(categoryItem.getId(), 2);
    } else {
      ChooseProductCategoryActivity.returnCategory(activity, categoryItem,
          categoryItem.getName());
    }
  }
}
