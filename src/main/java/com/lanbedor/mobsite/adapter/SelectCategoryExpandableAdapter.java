/*
 * Expandable list of product categories. Group i is categories.get(i), and its children are
 * childrenMap.get(i), so the map's keys must be group positions. Group rows show the name, plus an
 * arrow when hasNext equals HASNEXT_YES, pointing up when the group is expanded and down when it
 * is collapsed. Child rows show only the name. Both row kinds use
 * SelectCategoryExpandableViewHolder, and a child row never sets arrowIcon.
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
 * 三、四级分类适配器
 */
public final class SelectCategoryExpandableAdapter extends BaseExpandableListAdapter {

	private List<ProductCategory> categories;

	private Context context;

	/**
	 * Public, so callers can add or replace children; a group with no entry reads as having zero
	 * children.
	 */
	public SparseArray<List<ProductCategory>> childrenMap;

	public SelectCategoryExpandableAdapter(Context context, List<ProductCategory> categories,
			SparseArray<List<ProductCategory>> childrenMap) {
		this.context = context;
		this.categories = categories;
		this.childrenMap = childrenMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Has no null check; the list only asks for child positions below getChildrenCount, which
		// is 0 for a missing key.
		return childrenMap.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		SelectCategoryExpandableViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SelectCategoryExpandableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_category_four_level_list_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_category_name);
			convertView.setTag(viewHolder);
					
		}
		else {
			viewHolder = (SelectCategoryExpandableViewHolder) convertView.getTag();
		}
		ProductCategory category = (ProductCategory) getChild(groupPosition, childPosition);
		viewHolder.nameText.setText(category.getName());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Example: if key 2 holds three categories, group 2 reports 3; if key 2 is absent, it
		// reports 0 and cannot expand into rows.
		return childrenMap.get(groupPosition) != null ? childrenMap.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		SelectCategoryExpandableViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SelectCategoryExpandableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_category_three_level_list_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_category_name);
			viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SelectCategoryExpandableViewHolder) convertView.getTag();
		}
		ProductCategory category = categories.get(groupPosition);
		viewHolder.nameText.setText(category.getName());
		
		// The constant is the receiver of equals, so a null hasNext just hides the arrow.
		if(ProductCategory.HASNEXT_YES.equals(category.getHasNext())){
			viewHolder.arrowIcon.setVisibility(View.VISIBLE);
			// isExpanded comes from the list itself, so the arrow follows each expand and collapse
			// on rebind.
			if(isExpanded){
				viewHolder.arrowIcon.setImageResource(R.drawable.arrow_up_3x);
			}else{
				viewHolder.arrowIcon.setImageResource(R.drawable.arrow_down_3x);
			}
		}else{
			viewHolder.arrowIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows receive clicks.
		return true;
	}
}
