/*
 * Child-row click handler for CategoryTwoLevelActivity's expandable list: it reads the clicked
 * ProductCategory from the owner's groupAdapter by group and child position and passes it to
 * selectCategory.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.ExpandableListView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final CategoryTwoLevelActivity owner;
	
	CategoryChildClickListener (CategoryTwoLevelActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		ProductCategory category = (ProductCategory) owner.groupAdapter.getChild(groupPosition, childPosition);
		CategoryTwoLevelActivity.selectCategory(owner, category);
		// Returning false reports the click as not consumed, so the list keeps its default
		// handling.
		return false;
	}
}
