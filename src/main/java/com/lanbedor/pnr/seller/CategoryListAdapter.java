/*
 * Single-choice adapter over ChooseCategoryActivity's categoryList. It reads categoryList and
 * selectedIndex straight from the activity on each call, so both must be set before the list
 * draws, and notifyDataSetChanged must be called after either changes.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

final class CategoryListAdapter extends BaseAdapter {
  final ChooseCategoryActivity activity;

  CategoryListAdapter(ChooseCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return activity.categoryList.size();
  }

  @Override
  public final Object getItem(int position) {
    return activity.categoryList.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are list positions, not category ids.
    return position;
  }

  /** 动态加载视图，选中项显示勾选标记 */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    CategoryViewHolder viewHolder = null;
    // Rows are recycled: a row is inflated only when convertView is null, and its holder is kept
    // as the view tag so that reused rows skip findViewById.
    if (convertView == null) {
      viewHolder = new CategoryViewHolder();
      convertView = View.inflate(activity, R.layout.seller_unit_item, null);
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvUnitItem);
      viewHolder.checkedView = (ImageView) convertView.findViewById(R.id.ivUnitChecked);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (CategoryViewHolder) convertView.getTag();
    }
    viewHolder.nameView.setText(activity.categoryList.get(position).getName());
    // Only the row whose position equals selectedIndex shows the check, so selectedIndex 2 marks
    // the third row and an index outside 0..count-1 marks none.
    viewHolder.checkedView.setVisibility(activity.selectedIndex == position ? View.VISIBLE : View.GONE);
    return convertView;
  }
}
