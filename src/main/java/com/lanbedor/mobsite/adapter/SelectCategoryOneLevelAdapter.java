/*
 * Lists top-level product categories with an icon, a name and a description line. getCount treats
 * a null categories list as empty. getView reuses each row through
 * SelectCategoryOneLevelViewHolder. The description comes from the first keyword string resource
 * found in the name, checked in a fixed order, and otherwise from a sentence built around the
 * name.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 一级分类适配器
 */
public final class SelectCategoryOneLevelAdapter extends BaseAdapter {

	private List<ProductCategory> categories;

	private Context context;

	public SelectCategoryOneLevelAdapter(Context context, List<ProductCategory> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories == null ? 0 : categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectCategoryOneLevelViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SelectCategoryOneLevelViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_category_one_level_list_item, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_category_icon);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_one_level_name);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_category_desc);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SelectCategoryOneLevelViewHolder) convertView.getTag();
		}
		// Only reached for positions below getCount, so the list is non-null here.
		ProductCategory category = categories.get(position);
		String name = category.getName();
		viewHolder.nameText.setText(name);
		// Only top-level categories with pid 0 load an icon. Other rows, and rows with a null URL,
		// show no image.
		ImageLoader.getInstance().cancelDisplayTask(viewHolder.icon);
		// Cancelling the pending load and clearing the drawable stops a recycled row from showing,
		// or later receiving, the previous category's icon.
		viewHolder.icon.setImageDrawable(null);
		if (category.getPid() == 0) {
			String iconUrl = category.getImgUrl();
			if (iconUrl != null) {
				ImageLoader.getInstance().displayImage(iconUrl, viewHolder.icon, BaseApplication.imageOptions);
			}
		}
		// Fallback example: name "X" gives "提供X商品等".
		String desc = "提供" + name + "商品等";
		// The first match wins, so a name containing two keywords gets the description of the one
		// checked earlier.
		if (name.contains(context.getString(R.string.category_vegetables))) {
			desc = context.getString(R.string.category_vegetables_desc);
		}
		else if (name.contains(context.getString(R.string.category_fruits))) {
			desc = context.getString(R.string.category_fruits_desc);
		}
		else if (name.contains(context.getString(R.string.category_dry_fruit))) {
			desc = context.getString(R.string.category_dry_fruit_desc);
		}
		else if (name.contains(context.getString(R.string.category_frozen))) {
			desc = context.getString(R.string.category_frozen_desc);
		}
		else if (name.contains(context.getString(R.string.category_fish))) {
			desc = context.getString(R.string.category_fish_desc);
		}
		else if (name.contains(context.getString(R.string.category_meat))) {
			desc = context.getString(R.string.category_meat_desc);
		}
		else if (name.contains(context.getString(R.string.category_agricultural))) {
			desc = context.getString(R.string.category_agricultural_desc);
		}
		else if (name.contains(context.getString(R.string.category_egg))) {
			desc = context.getString(R.string.category_egg_desc);
		}
		else if (name.contains(context.getString(R.string.category_dry_cargo))) {
			desc = context.getString(R.string.category_dry_cargo_desc);
		}
		viewHolder.descText.setText(desc);
		return convertView;
	}
}
