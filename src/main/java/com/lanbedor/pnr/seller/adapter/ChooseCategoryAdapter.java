/*
 * List adapter for category rows. Each row shows a name and highlights the category whose id
 * equals selectedCategoryId with a white background and selected text. When check boxes are on, a
 * row shows a checked box if the category is also found checked in the hosting
 * ChooseCategoryActivity's selectedCategories. The two constructors differ only in whether check
 * boxes are handled; with them on, the context must be that activity, since getView casts it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

import java.util.List;

public final class ChooseCategoryAdapter extends BaseAdapter {
	private List<LocalCategory> categories;
	private Context context;
	private boolean showCheckBox = false;
	/**
	 * 当前选中的分类ID
	 * */
	public Long selectedCategoryId;


	
	public ChooseCategoryAdapter(Context context, List<LocalCategory> categories) {
		this.context = context;
		this.categories = categories;
		this.showCheckBox = true;
	}

	/** 不显示勾选框 */
	public ChooseCategoryAdapter(Context context, List<LocalCategory> categories, byte withoutCheckBox) {
		// Leaves showCheckBox false, so getView never changes the check box, which keeps whatever
		// state the layout or a recycled row gave it.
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.category_one_level_list_item_new, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.searchfragment_tv_one_level_name);
			holder.layout = convertView.findViewById(R.id.one_level_layout);	
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
			convertView.setTag(holder);

		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		LocalCategory category = categories.get(position);
		//对holder进行填充数据
		String text = category.getName();
		holder.nameView.setText(text);
		if(this.showCheckBox){
			// contains and indexOf match by equals, so the flag read is that of the first equal
			// entry in the activity's list; a true flag is copied onto this category.
			if(((ChooseCategoryActivity)context).selectedCategories.contains(category)){
				int index = ((ChooseCategoryActivity)context).selectedCategories.indexOf(category);
				if(((ChooseCategoryActivity)context).selectedCategories.get(index).checked){
					category.checked = true;
					holder.checkBox.setChecked(category.checked);
					holder.checkBox.setVisibility(View.VISIBLE);
				}else{
					holder.checkBox.setChecked(false);
					holder.checkBox.setVisibility(View.GONE);
				}
			}else{
				holder.checkBox.setChecked(false);
				holder.checkBox.setVisibility(View.GONE);
			}
		}


		// Reset to transparent on every bind so a recycled row that was highlighted loses its
		// white background unless it is still the selected one.
		holder.layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		holder.nameView.setText(category.getName());
		// A null selectedCategoryId matches no row.
		if(category.getId().equals(selectedCategoryId)){
			holder.nameView.setSelected(true);
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else{
			holder.nameView.setSelected(false);
		}

		return convertView;
	}

}
