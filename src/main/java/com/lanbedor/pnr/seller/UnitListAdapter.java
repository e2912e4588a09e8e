/*
 * Shows ChooseUnitActivity's units by name, reading the list from the activity on each call. Each
 * unit carries its own checked flag, so any number of rows can show the check mark at once.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

final class UnitListAdapter extends BaseAdapter {
  final ChooseUnitActivity activity;

  UnitListAdapter(ChooseUnitActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    // The response handler replaces units outright, so the count always follows whichever list the
    // field holds at that moment.
    return activity.units.size();
  }

  @Override
  public final Object getItem(int position) {
    return activity.units.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  /** 动态加载视图 */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    UnitViewHolder viewHolder = null;

    // 如果为空
    if (convertView == null) {
      // A new row is inflated only here; later calls reuse the UnitViewHolder stored as the tag
      // and skip findViewById.
      viewHolder = new UnitViewHolder();
      convertView = View.inflate(activity, R.layout.seller_unit_item, null);
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvUnitItem);
      viewHolder.checkedView = (ImageView) convertView.findViewById(R.id.ivUnitChecked);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (UnitViewHolder) convertView.getTag();
    }
    viewHolder.nameView.setText(activity.units.get(position).getName());
    // Visibility is set in both cases because a recycled row may still show the previous unit's
    // check.
    viewHolder.checkedView.setVisibility(activity.units.get(position).isChecked() ? View.VISIBLE : View.GONE);
    return convertView;
  }
}
