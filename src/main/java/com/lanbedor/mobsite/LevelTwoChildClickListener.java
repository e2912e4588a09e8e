/*
 * When a child row of the category list is tapped, takes that row's category from the activity's
 * levelThreeAdapter and ends the activity with it through finishWithCategory.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class LevelTwoChildClickListener implements ExpandableListView.OnChildClickListener {

    final SelectCategoryTwoLevelActivity activity;
    
    LevelTwoChildClickListener(SelectCategoryTwoLevelActivity selectCategoryTwoLevelActivity) {
        this.activity = selectCategoryTwoLevelActivity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        ProductCategory category = (ProductCategory) activity.levelThreeAdapter.getChild(groupPosition, childPosition);
        SelectCategoryTwoLevelActivity.finishWithCategory(activity, category);
        // Returning false leaves the click unconsumed, so the list still handles it as usual.
        return false;
    }

}
