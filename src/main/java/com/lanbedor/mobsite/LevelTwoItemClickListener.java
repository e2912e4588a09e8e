/*
 * Handles taps in the level-two category list: a category with more levels is loaded as level 3,
 * and a leaf is passed to finishWithCategory.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class LevelTwoItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCategoryTwoLevelActivity activity;
    
    LevelTwoItemClickListener(SelectCategoryTwoLevelActivity selectCategoryTwoLevelActivity) {
        this.activity = selectCategoryTwoLevelActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        // The item at the tapped position must be a ProductCategory, as the cast needs.
        ProductCategory category = (ProductCategory) parent.getItemAtPosition(position);
        // A category with more levels is highlighted and its children are loaded as level 3; a
        // leaf goes to finishWithCategory.
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
            // selectedPosition is set before notifyDataSetChanged so that the redraw highlights
            // the tapped row.
            activity.levelTwoAdapter.selectedPosition = position;
            activity.levelTwoAdapter.notifyDataSetChanged();
            activity.loadCategories(category.getId(), 3);
        } else {
            SelectCategoryTwoLevelActivity.finishWithCategory(activity, category);
        }
    
    }

}
