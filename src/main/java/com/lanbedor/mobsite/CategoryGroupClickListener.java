/*
 * Group-header click handler for CategoryTwoLevelActivity's expandable list. It either loads
 * deeper categories or selects the clicked one.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final CategoryTwoLevelActivity owner;
	
	CategoryGroupClickListener (CategoryTwoLevelActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		ProductCategory category = (ProductCategory) owner.groupAdapter.getGroup(groupPosition);
		// A group marked HASNEXT_YES stores its position in selectedGroup and loads its children
		// with level argument 4; any other group is selected at once.
		if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
			owner.selectedGroup = groupPosition;
			owner.loadSubCategories(category.getId(), 4);
		} else {
			CategoryTwoLevelActivity.selectCategory(owner, category);
		}
		// False leaves expanding and collapsing to the list's default handling.
		return false;
	}
}
