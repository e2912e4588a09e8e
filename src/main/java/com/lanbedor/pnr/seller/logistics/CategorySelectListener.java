/*
 * Callback contract for reporting a chosen category with its child category ids, and for reporting
 * the list of loaded categories.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

import java.util.List;

public interface CategorySelectListener {
	
	void onCategorySelected(LocalCategory category, String childCategoryIds);
	
	void onCategoriesLoaded(List<LocalCategory> categories);

}
