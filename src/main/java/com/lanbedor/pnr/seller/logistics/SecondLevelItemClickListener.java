/*
 * Handles taps on second-level categories. It toggles the row's checkbox, keeps the checked state
 * on the category and reports it to the fragment's selectListener with a three-part label.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

final class SecondLevelItemClickListener implements OnItemClickListener {
	final CategorySelectFragment fragment;

	SecondLevelItemClickListener(CategorySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LocalCategory category = (LocalCategory) parent
				.getItemAtPosition(position);
		// The checkbox is taken from the tapped row, so the toggle affects only that row.
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_check);
		// 切换选中/取消状态
		cb.toggle();
		category.checked = cb.isChecked();

		// If no first-level item has been tapped yet, the first first-level category's name is
		// used as the middle part of the label.
		if (this.fragment.selectedCategoryName == null
				&& fragment.firstLevelCategories.size() > 0) {// 直接点击二级栏目
			this.fragment.selectedCategoryName = fragment.firstLevelCategories
					.get(0).getName();
		}

		if (fragment.selectListener != null) {
			// The label has the form "parent-first-second". A part that was never set shows up as
			// "null".
			fragment.selectListener.onCategorySelected(
					category,
					fragment.parentCategoryName + "-"
							+ fragment.selectedCategoryName + "-"
							+ category.getName());

		}
	}
}
