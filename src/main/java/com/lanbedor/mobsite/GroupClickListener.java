/*
 * Handles taps on group rows of the activity's expandable category list. A category flagged
 * HASNEXT_YES has deeper levels, so its group position is stored in activity.currentLevel and its
 * children are requested with loadCategories(id, 4). Any other category is treated as a final pick
 * and passed to onCategorySelected.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

/**
 * 分类组的点击事件,如果选中的组还有子分类,则加载新的数据源;否则直接返回选中的数据
 */
final class GroupClickListener implements OnGroupClickListener {
    final AddCategoryTwoLevelActivity activity;

    GroupClickListener(final AddCategoryTwoLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(final ExpandableListView parent,
                                      final View view,
                                      final int groupPosition,
                                      final long id) {
        final ProductCategory category =
                (ProductCategory) activity.threeLevelAdapter.getGroup(groupPosition);
        if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
            activity.currentLevel = groupPosition;
            activity.loadCategories(category.getId(), 4);
        } else {
            AddCategoryTwoLevelActivity.onCategorySelected(activity, category);
        }
        // Returning false lets ExpandableListView carry on with its default expand or collapse of
        // the group.
        return false;
    }

}
