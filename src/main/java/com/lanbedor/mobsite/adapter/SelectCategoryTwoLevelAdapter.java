/*
 * Shows second-level categories as single-name rows and marks the row at selectedPosition through
 * the name view's selected state. A null list shows as empty, and each row keeps its holder in the
 * view tag for reuse.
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

/**
 * 分类二级列表适配器
 */
public final class SelectCategoryTwoLevelAdapter extends BaseAdapter {

	/**
	 * The default is 0, so the first row is highlighted until this is set. Callers must notify the
	 * adapter after changing it.
	 */
	public int selectedPosition;

	private List<ProductCategory> categories;

	private Context context;

	public SelectCategoryTwoLevelAdapter(Context context, List<ProductCategory> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the Integer 0, not a ProductCategory.
		return categories == null ? 0 : categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectCategoryTwoLevelViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SelectCategoryTwoLevelViewHolder();
			// Rows are inflated without a parent, so the item layout's root layout params are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.select_category_two_level_list_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_category_name);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SelectCategoryTwoLevelViewHolder) convertView.getTag();
		}
		// The list is non-null here, since a null list gives a count of 0 and no rows are
		// requested.
		ProductCategory bean = categories.get(position);
		viewHolder.nameText.setText(bean.getName());
		// Both branches set the flag, so a recycled row drops a stale highlight.
		if (position == selectedPosition) {
			viewHolder.nameText.setSelected(true);
		}
		else {
			viewHolder.nameText.setSelected(false);
		}
		return convertView;
	}

}
