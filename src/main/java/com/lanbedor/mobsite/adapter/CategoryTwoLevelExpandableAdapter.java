/*
 * Feeds an expandable list with category groups and their child categories: groups come from a
 * list indexed by position, and the children of group n are the list stored under key n in
 * childrenMap. Group rows use the three-level item layout with a name and an arrow, child rows the
 * four-level layout with a name only, and both share CategoryExpandableViewHolder through the view
 * tag. childrenMap is public, so its entries can change after construction; child counts are read
 * from it on each call.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;

/**
 * 分类三级、四级的展开适配器
 */
public final class CategoryTwoLevelExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<ProductCategory> groups;
	/**
	 * Keyed by group position, not by category id; a group with no entry counts as having no
	 * children.
	 */
	public SparseArray<List<ProductCategory>> childrenMap;

	public CategoryTwoLevelExpandableAdapter(Context context, List<ProductCategory> groups, 
			SparseArray<List<ProductCategory>> childrenMap) {
		this.context = context;
		this.groups = groups;
		this.childrenMap = childrenMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childrenMap.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		CategoryExpandableViewHolder holder;
		if (convertView == null) {
			holder = new CategoryExpandableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.category_four_level_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
			// Child rows fill only nameView; arrowView stays null in their holders.
			convertView.setTag(holder);
		} else {
			holder = (CategoryExpandableViewHolder) convertView.getTag();
		}

		ProductCategory category = (ProductCategory) getChild(groupPosition, childPosition);
		holder.nameView.setText(category.getName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// SparseArray.get returns null for a missing key, which is reported as zero children; for
		// example, with an entry only under key 0, group 1 has 0 children.
		return childrenMap.get(groupPosition) != null ? childrenMap.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CategoryExpandableViewHolder holder;
		if (convertView == null) {
			holder = new CategoryExpandableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.category_three_level_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (CategoryExpandableViewHolder) convertView.getTag();
		}

		ProductCategory category = groups.get(groupPosition);
		holder.nameView.setText(category.getName());
		// The arrow shows only for categories whose hasNext equals HASNEXT_YES, pointing up while
		// the group is expanded and down while collapsed; other groups hide it with GONE so it
		// takes no space.
		if (ProductCategory.HASNEXT_YES.equals(category.getHasNext())) {
			holder.arrowView.setVisibility(View.VISIBLE);
			if (isExpanded) {
				holder.arrowView.setImageResource(R.drawable.arrow_up_3x);
			} else {
				holder.arrowView.setImageResource(R.drawable.arrow_down_3x);
			}
		} else {
			holder.arrowView.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows be clicked and selected.
		return true;
	}

}
