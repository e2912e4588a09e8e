/*
 * Lists area tree nodes by name, coloring the node whose name equals the selected node's name
 * green and all others black; callers set the selection directly through the public selected
 * field.
 */
package com.lanbedor.mobsite.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.AreaTreeFragment;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public final class ShopServiceAreaAdapter extends BaseAdapter {
	public BaseTree selected = null; // 被选中的项
	private AreaTreeFragment fragment;
	private List<BaseTree> areas;

	public ShopServiceAreaAdapter(AreaTreeFragment fragment, List<BaseTree> areas) {
		this.fragment = fragment;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		// A null area list gives zero rows, and getItemId then falls back to -1 for the null item.
		return areas != null ? areas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return areas != null ? areas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		BaseTree category = (BaseTree) getItem(position);
		return category != null ? category.getId() : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call without reusing convertView, so each bind costs one
		// layout inflation.
		View root = View.inflate(fragment.getActivity(),
				R.layout.item_shopping_service_area, null);
		TextView tv_area_name = (TextView) root
				.findViewById(R.id.item_area_name);
		BaseTree bd = areas.get(position);
		// Matching is by name, so two areas with the same name both turn green.
		if (bd.getName() != null && selected != null
				&& bd.getName().equals(selected.getName())) {
			tv_area_name.setTextColor(Color.parseColor("#23ac38"));
		} else {
			tv_area_name.setTextColor(Color.parseColor("#000000"));
		}
		tv_area_name.setText(bd.getName());
		return root;
	}
}
