/*
 * Lists product categories by name and marks the row at selectedPosition as selected, recycling
 * rows through a CategoryTwoLevelViewHolder kept in the view tag.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;

public final class CategoryTwoLevelAdapter extends BaseAdapter {

	private Context context;
	private List<ProductCategory> categories;
	/**
	 * Defaults to 0, so the first row shows as selected until a caller sets another position; a
	 * value outside the list selects nothing.
	 */
	public int selectedPosition;

	public CategoryTwoLevelAdapter(Context context, List<ProductCategory> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories == null ? Integer.valueOf(0) : categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryTwoLevelViewHolder holder;
		if (convertView == null) {
			holder = new CategoryTwoLevelViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.category_two_level_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
			convertView.setTag(holder);
		} else {
			holder = (CategoryTwoLevelViewHolder) convertView.getTag();
		}

		ProductCategory category = categories.get(position);
		holder.nameView.setText(category.getName());
		// Both branches set the state because a recycled row may still be marked from its earlier
		// position; with selectedPosition 2, only row 2 turns selected.
		if (position == selectedPosition) {
			holder.nameView.setSelected(true);
		} else {
			holder.nameView.setSelected(false);
		}
		return convertView;
	}
}
