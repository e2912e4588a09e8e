/*
 * Picks which top-level category starts selected once the list is shown. It loads that category's
 * sub-categories, highlights it, and scrolls to it when a relevanceId is given.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.Category;

final class SelectCategoryTask implements Runnable {
	final CategoryFragment owner;
	
	SelectCategoryTask(CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 页面跳转时选中对应的一级分类
		if (owner.relevanceId == null || "".equals(owner.relevanceId) || "null".equals(owner.relevanceId)) {
			// 若已选择一级分类为空，那默认选中第一项
			owner.loadSubCategories(owner.categories.get(0).getId());
			owner.categoryAdapter.selectedCategoryId = owner.categories.get(0).getId();
			owner.categoryAdapter.notifyDataSetChanged();
		} else {
			// A non-empty relevanceId is parsed as a category id and looked up. For example, "12"
			// with ids 5, 12 and 30 selects id 12 and scrolls to position 1. Text that is not a
			// number makes Long.valueOf throw.
			owner.selectedCategoryId = Long.valueOf(owner.relevanceId);
			boolean isChecked = false;
			for (final Category category : owner.categories) {
				if (category.getId().equals(owner.selectedCategoryId)) {
					owner.loadSubCategories(category.getId());
					owner.categoryAdapter.selectedCategoryId = category.getId();
					owner.categoryList.smoothScrollToPosition(owner.categories.indexOf(category));
					owner.categoryAdapter.notifyDataSetChanged();
					isChecked = true;
					break;
				}
			}
			// An id not in the list falls back to the first category, as the empty case does.
			if (!isChecked) {
				owner.loadSubCategories(owner.categories.get(0).getId());
				owner.categoryAdapter.selectedCategoryId = owner.categories.get(0).getId();
				owner.categoryList.smoothScrollToPosition(0);
				owner.categoryAdapter.notifyDataSetChanged();
			}

		}
	}
}
