/*
 * Lists product categories with a name and a checkbox in each row. The row at selectedPosition is
 * marked selected, and categories flagged as having children hide the checkbox. A box shows
 * checked when its category is focused or its id is in checkedIds, and each checkbox click goes to
 * a FocusCheckListener built with this adapter and that row's category.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;
import java.util.Set;

public final class ProductCategoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 *  选中的分类id集合
	 */
	Set<Long> checkedIds;
	Set<Long> focusedIds ;
	
	public List<ProductCategory> categories;
	/**
	 * An int field starts at 0, so the first row shows as selected until a caller sets this.
	 */
	public int selectedPosition;
	// 构造器
	public ProductCategoryAdapter(Context context, List<ProductCategory> categories, Set<Long> checkids, Set<Long> focusedids) {
		this.context = context;
		this.categories = categories;
		this.checkedIds = checkids;
		this.focusedIds = focusedids;
	}


	@Override
	public final int getCount() {
		// A null list counts as empty, so the list view asks for no rows and getView, which has no
		// null check, is never reached.
		if (categories == null) {
			return 0;
		}
		return categories.size();
	}

	@Override
	public final Object getItem(int position) {
		if (categories == null) {
			return 0;
		}
		return categories.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ProductCategoryViewHolder holder;
		if (convertView == null) {
			holder = new ProductCategoryViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.add_category_two_level_list_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_category_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_flag);
			convertView.setTag(holder);
		} else {
			holder = (ProductCategoryViewHolder) convertView.getTag();
		}
		ProductCategory category = categories.get(position);
		holder.textView.setText(category.getName());
		
		if (position == selectedPosition) {
			holder.textView.setSelected(true);
		} else {
			holder.textView.setSelected(false);
		}
		
		// Visibility and checked state are set in both branches on every bind, so a recycled row
		// never keeps the previous category's state.
		if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			
		}
		
		if (ProductCategory.FOCUS_YES.equals(category.getIsFocus()) || checkedIds.contains(category.getId()) ) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
		holder.checkBox.setOnClickListener(new FocusCheckListener(this, category));
		
		return convertView;
	}


	

}
