/*
 * Handles taps on the first-level category list. A category with children becomes the highlighted
 * selection, its name is saved, and its children are loaded at level 2. A leaf category toggles
 * its checkbox, copies the checked state into the category and reports the category with a label
 * built from parentCategoryName.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

/**
 * 点击一级栏目：有下一级时加载下一级，否则切换该栏目的选中状态
 */
final class FirstLevelItemClickListener implements OnItemClickListener {
	final CategorySelectFragment fragment;

	FirstLevelItemClickListener(CategorySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The item comes from the adapter through the parent view, so the tapped position does not
		// need any offset.
		LocalCategory category = (LocalCategory) parent
				.getItemAtPosition(position);

		// 是否有下一级
		if (LocalCategory.HASNEXT_YES.equals(category.getHasNext())) {
			fragment.firstLevelAdapter.selectedCategoryId = category.getId();
			fragment.firstLevelAdapter.notifyDataSetChanged();

			fragment.selectedCategoryName = category.getName();
			// The name saved just above becomes the middle part of labels built by
			// SecondLevelItemClickListener.
			fragment.loadCategories(category.getId(), 2);
		} else {
			fragment.firstLevelAdapter.selectedCategoryId = category.getId();
			fragment.firstLevelAdapter.notifyDataSetChanged();
			fragment.secondLevelCategories.clear();
			CheckBox cb = (CheckBox) view.findViewById(R.id.cb_check);
			// 切换选中/取消状态
			cb.toggle();
			// The checked flag lives on the category object, so it is kept when views are
			// recycled.
			category.checked = cb.isChecked();
			// An unchecked box is hidden, so only checked leaf categories show a checkbox.
			if (!cb.isChecked()) {
				cb.setVisibility(View.GONE);
			}
			if (fragment.selectListener != null) {
				// Under that literal parent name, the label is just the category name. Otherwise
				// it is "parent-category".
				if ("常用分类".equals(fragment.parentCategoryName)) {
					fragment.selectListener.onCategorySelected(category,
							category.getName());
				} else {
					fragment.selectListener.onCategorySelected(category,
							fragment.parentCategoryName + "-"
									+ category.getName());
				}
			}
		}
	}
}
