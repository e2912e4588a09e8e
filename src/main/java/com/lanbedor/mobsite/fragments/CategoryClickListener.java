/*
 * Handles a tap on a top-level category. It records the row position in relevanceId and marks the
 * category id in the adapter for highlighting. It then empties any shown sub-categories and
 * requests the new ones.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dradelio.mobsite.getway.domain.protocol.Category;

final class CategoryClickListener implements OnItemClickListener {
	final CategoryFragment owner;
	
	CategoryClickListener(CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Category category = (Category) parent.getItemAtPosition(position);

		owner.relevanceId = String.valueOf(position);
		owner.categoryAdapter.selectedCategoryId = category.getId();
		owner.categoryAdapter.notifyDataSetChanged();

		// A non-empty list is only set together with subCategoryAdapter in
		// CategoryResponseHandler, so the adapter exists here.
		if (owner.subCategories != null && owner.subCategories.size() > 0) {
			owner.subCategories.clear();
			owner.subCategoryAdapter.notifyDataSetChanged();
		}

		owner.loadSubCategories(category.getId());
	}
}
