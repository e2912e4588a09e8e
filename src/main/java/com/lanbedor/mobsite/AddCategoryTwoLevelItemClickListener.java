/*
 * Handles taps in the second-level category list: a tap on a category that has children marks that
 * row as selected in the second-level adapter, redraws it, and asks the activity to load that
 * category's children as level 3.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class AddCategoryTwoLevelItemClickListener implements AdapterView.OnItemClickListener {
    final AddCategoryTwoLevelActivity activity;

    AddCategoryTwoLevelItemClickListener(AddCategoryTwoLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductCategory category = (ProductCategory) parent.getItemAtPosition(position);
		/* 是否是父品类 */
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
            // Leaf categories are ignored, so the highlight and the loaded children stay as they
            // were.
            activity.twoLevelAdapter.selectedPosition = position;
            activity.twoLevelAdapter.notifyDataSetChanged();

            activity.loadCategories(category.getId(), 3);/* 获取子分类列表 */
        }
    }
}
