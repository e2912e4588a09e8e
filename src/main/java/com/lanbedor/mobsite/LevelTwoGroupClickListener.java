/*
 * Handles a tap on a group row. A category with a next level records the group position in the
 * activity's levelCount and loads that category's children with level argument 4. Any other
 * category ends the activity with it through finishWithCategory.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class LevelTwoGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final SelectCategoryTwoLevelActivity activity;
    
    LevelTwoGroupClickListener(SelectCategoryTwoLevelActivity selectCategoryTwoLevelActivity) {
        this.activity = selectCategoryTwoLevelActivity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        ProductCategory category = (ProductCategory) activity.levelThreeAdapter.getGroup(groupPosition);
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
            activity.levelCount = groupPosition;
            activity.loadCategories(category.getId(), 4);
        } else {
            SelectCategoryTwoLevelActivity.finishWithCategory(activity, category);
        }
        // Returning false keeps the list's default group handling, such as expanding or collapsing
        // the group.
        return false;
    }

}
