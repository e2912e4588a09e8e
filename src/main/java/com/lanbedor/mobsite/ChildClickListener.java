/*
 * Turns a tap on a child row of the activity's expandable list into a category selection. The
 * tapped ProductCategory comes from the activity's threeLevelAdapter and is passed to
 * AddCategoryTwoLevelActivity.onCategorySelected.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

/**
 * 子分类的点击事件,返回选中的数据
 */
final class ChildClickListener implements OnChildClickListener {

    final AddCategoryTwoLevelActivity activity;

    ChildClickListener(final AddCategoryTwoLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(final ExpandableListView parent,
                                      final View view,
                                      final int groupPosition,
                                      final int childPosition,
                                      final long id) {
        final ProductCategory category =
                (ProductCategory) activity.threeLevelAdapter.getChild(groupPosition, childPosition);
        AddCategoryTwoLevelActivity.onCategorySelected(activity, category);
        // Returning false reports the click as not consumed, so the list's own click handling
        // still runs.
        return false;
    }

}
