/*
 * Shows checkable categories in a filter list, with each row made of a name label and a check
 * icon. Both views get setSelected from the category's checked flag, so the layout's
 * selected-state styling marks the chosen rows. The adapter keeps no selection of its own:
 * toggling means changing the category item and refreshing the list. Rows are recycled through a
 * CategoryViewHolder kept as the view tag.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.CheckableCategory;

import java.util.List;

public final class CategoryFilterAdapter extends ActivityBaseAdapter<CheckableCategory> {

	public CategoryFilterAdapter(Activity activity, List<CheckableCategory> categoryItems) {
		super(activity);
		// Sets the inherited items list that getItem(position) reads in getView.
		this.items = categoryItems;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		if (convertView == null) {
			holder = new CategoryViewHolder(this, (byte) 0);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_filter, null, false);
			holder.label = ((TextView) convertView.findViewById(R.id.tv_content));
			holder.checkIcon = convertView.findViewById(R.id.img_trick);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		CheckableCategory cat = getItem(position);
		holder.label.setText(cat.getName());
		holder.label.setSelected(cat.isChecked());
		holder.checkIcon.setSelected(cat.isChecked());
		return convertView;
	}
}
