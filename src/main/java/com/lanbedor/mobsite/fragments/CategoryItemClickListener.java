/*
 * Turns a tap on a category row into a CategoryChoiceRequest and hands it to the owning fragment's
 * dispatchAction.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.domain.CheckableCategory;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListFragment fragment;

	CategoryItemClickListener(CategoryListFragment c) {
		fragment = c;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes the adapter directly, with no offset, so position 0 is the
		// first category.
		fragment.dispatchAction(new CategoryChoiceRequest(fragment,
				fragment.categoryAdapter.getItem(position).getId(),
				fragment.categoryAdapter.getItem(position).getName()));
	} 

}
