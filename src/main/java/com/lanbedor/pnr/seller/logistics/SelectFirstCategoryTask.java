/*
 * Runnable posted after the first-level list is filled; it picks which first-level category is
 * selected and loads its second-level children. Without a categoryTitle it uses the first entry.
 * With one, it looks up hasNext for the entry whose id equals categoryId and then loads and
 * selects by categoryTitle parsed as a number. A category reporting HASNEXT_NO empties the
 * second-level list instead and returns before the first-level adapter is refreshed.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

import java.util.List;

final class SelectFirstCategoryTask implements Runnable {
	
	final CategorySelectFragment fragment;
	final List categories;
	
	SelectFirstCategoryTask(CategorySelectFragment fragment, List categories) {
		this.fragment = fragment;
		this.categories = categories;
	}

	@Override
	public final void run() {
        if (fragment.categoryTitle == null && fragment.firstLevelCategories.size() > 0) {
            Integer hasNext = fragment.firstLevelCategories.get(0).getHasNext();
            if (LocalCategory.HASNEXT_NO.equals(hasNext)) {
                fragment.secondLevelCategories.clear();
                fragment.secondLevelAdapter.notifyDataSetChanged();
                return;
            }
            // 加载下级分类
            fragment.loadCategories(fragment.firstLevelCategories.get(0).getId(), 2);
            fragment.firstLevelAdapter.selectedCategoryId = fragment.firstLevelCategories.get(0).getId(); // 默认选中第一个
        } else if (fragment.categoryTitle != null) {
            Integer hasNext = null;
            for (LocalCategory c : (List<LocalCategory>) categories) {
                // If several entries share the id, the last match wins. If none matches, hasNext
                // stays null, which is not HASNEXT_NO, so loading goes ahead.
                if (c.getId() == Long.parseLong(fragment.categoryId)) {
                    hasNext = c.getHasNext();
                }
            }
            if (LocalCategory.HASNEXT_NO.equals(hasNext)) {
                fragment.secondLevelCategories.clear();
                fragment.secondLevelAdapter.notifyDataSetChanged();
                return;
            }
            // 加载下级分类
            fragment.loadCategories(Integer.parseInt(fragment.categoryTitle), 2);
            fragment.firstLevelAdapter.selectedCategoryId = Long.parseLong(fragment.categoryTitle);
        }
        // Reached after a load is started, or when there is no categoryTitle and the first-level
        // list is empty.
        fragment.firstLevelAdapter.notifyDataSetChanged();
	}

}
