/*
 * Item click handler for the flat category list in CategoryTwoLevelActivity. A category with
 * further levels is marked and its children are loaded; any other category is selected.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryTwoLevelActivity owner;
	
	CategoryItemClickListener (CategoryTwoLevelActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductCategory category = (ProductCategory) parent.getItemAtPosition(position);
		if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
			// The adapter is given the new selectedPosition and told to redraw before the load.
			// loadSubCategories gets level argument 3 here, where the group handler passes 4.
			owner.categoryAdapter.selectedPosition = position;
			owner.categoryAdapter.notifyDataSetChanged();
			owner.loadSubCategories(category.getId(), 3);
		} else {
			CategoryTwoLevelActivity.selectCategory(owner, category);
		}
	}
}
