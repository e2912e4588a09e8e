/*
 * Binds a list of first-level categories to rows that show each name, marking the row whose
 * category id equals selectedCategoryId with a selected name and a white background, while every
 * other row gets the gray background. Rows are recycled through a CategoryOneLevelViewHolder kept
 * in the view tag.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.util.List;

/**
 * @describe: 一级分类列表适配器
 */
public final class CategoryLevelOneAdapter extends BaseAdapter {

	private Context context;
	private List<Category> categories;
	/**
	 * Id of the highlighted category; while it is null no row matches. A change shows on rows only
	 * when they are next bound, for example after notifyDataSetChanged.
	 */
	public Long selectedCategoryId;

	public CategoryLevelOneAdapter(Context context, List<Category> categories) {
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryOneLevelViewHolder holder;
		if (convertView == null) {
			holder = new CategoryOneLevelViewHolder();
			// Inflated without a parent, so the item layout's own root layout attributes are not
			// applied; the lint warning for this is suppressed on the method.
			convertView = LayoutInflater.from(context).inflate(R.layout.category_one_level_list_item_new, null);
			holder.nameView = (TextView) 
					convertView.findViewById(R.id.searchfragment_tv_one_level_name);
			holder.layoutView = convertView.findViewById(R.id.one_level_layout);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so the lookups by id happen once per
			// inflated view.
			holder = (CategoryOneLevelViewHolder) convertView.getTag();
		}

		Category category = categories.get(position);
		String name = category.getName();
		holder.nameView.setText(name);
		holder.nameView.setText(category.getName());
		if (category.getId().equals(selectedCategoryId)) {
			holder.nameView.setSelected(true);
			holder.layoutView.setBackgroundColor(context.getResources().getColor(R.color.white));
		} else {
			holder.nameView.setSelected(false);
			holder.layoutView.setBackgroundColor(context.getResources().getColor(R.color.category_gray_bg));
		}
		return convertView;
	}
}
