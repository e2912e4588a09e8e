/*
 * Decides what the first-level list shows once the top categories have loaded. It is posted from
 * CategorySelectFragment.onReceiveArgs. With no incoming categoryId, it uses the first top
 * category. Otherwise it uses the top category whose id matches categoryId. If that category has
 * no children, the first-level list is emptied. If not, it calls loadCategories at level 1 and
 * records the parent's name for the labels built later.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

final class CategoryInitRunnable implements Runnable {
	final CategorySelectFragment fragment;

	CategoryInitRunnable(CategorySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// This branch runs only when no category id was passed in and at least one top category
		// exists. The first entry is then the default parent.
		if (fragment.categoryId == null
				&& fragment.topCategories.size() > 0) {
			// 下面可能还有下级栏目
			Integer hasNext = fragment.topCategories.get(0)
					.getHasNext();
			if (LocalCategory.HASNEXT_NO.equals(hasNext)) {
				fragment.firstLevelCategories.clear();

				if (fragment.firstLevelAdapter != null)
					fragment.firstLevelAdapter.notifyDataSetChanged();
			} else {

				// The first top category's id is passed as the parent whose children fill the
				// first-level list.
				fragment.loadCategories(
						fragment.topCategories.get(0).getId(), 1);
				fragment.parentCategoryName = fragment.topCategories
						.get(0).getName();

			}

		} else {
			Integer hasNext = null;
			// The loop does not stop at a match, so if several ids equal categoryId, the name and
			// hasNext of the last one remain.
			for (LocalCategory category : fragment.topCategories) {
				if (category.getId() == Long
						.parseLong(fragment.categoryId)) {
					fragment.parentCategoryName = category.getName();
					hasNext = category.getHasNext();
				}
			}

			// When no top category matches, hasNext stays null and does not equal HASNEXT_NO. The
			// fragment then loads children of categoryId anyway.
			if (LocalCategory.HASNEXT_NO.equals(hasNext)) {
				fragment.firstLevelCategories.clear();

				if (fragment.firstLevelAdapter != null)
					fragment.firstLevelAdapter.notifyDataSetChanged();
			} else {

				fragment.loadCategories(
						Integer.parseInt(fragment.categoryId), 1);

			}

		}
	}
}
