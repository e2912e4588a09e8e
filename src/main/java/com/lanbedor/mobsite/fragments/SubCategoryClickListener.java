/*
 * Opens GoodListActivity for a tapped sub-category, passing its name and id with search_type set
 * to category.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanbedor.mobsite.GoodListActivity;
import com.dradelio.mobsite.getway.domain.protocol.Category;

final class SubCategoryClickListener implements OnItemClickListener {
	final CategoryFragment owner;

	SubCategoryClickListener(CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Category category = (Category) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(owner.getActivity(), GoodListActivity.class);
		intent.putExtra("search_type", "category");
		intent.putExtra("categoryName", category.getName());
		intent.putExtra("category_id", category.getId());
		// marketId is sent as a Long only when present and must be numeric. type is passed as the
		// raw goodsType string, which may be null.
		if (owner.marketId != null && !"".equals(owner.marketId)) {
			intent.putExtra("marketId", Long.valueOf(owner.marketId));
		}
		intent.putExtra("type", owner.goodsType);
		owner.startActivity(intent);

	}
}
