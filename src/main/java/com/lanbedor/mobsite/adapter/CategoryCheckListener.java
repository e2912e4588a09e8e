/*
 * Keeps the adapter's selectedMap in step with one category's checkbox. Checking stores the
 * category under its id, replacing any entry with that id. Unchecking removes the id.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CompoundButton;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

final class CategoryCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final CategoryListAdapter adapter;

	final ProductCategory category;

	CategoryCheckListener(final CategoryListAdapter adapter,
			final ProductCategory category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		if (isChecked) {
			adapter.selectedMap.put(category.getId(), category);
		} else {
			adapter.selectedMap.remove(category.getId());
		}
	}

}
