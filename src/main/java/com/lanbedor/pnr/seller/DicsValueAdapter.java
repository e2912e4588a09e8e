/*
 * Lists the entries of ChooseDicsValueActivity as one text row per entry, showing each entry's
 * name.
 */
package com.lanbedor.pnr.seller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * Shows each dicName in activity.dicItems. The count follows the list, so call notifyDataSetChanged
 * after changing it.
 */
public final class DicsValueAdapter extends BaseAdapter {
  final ChooseDicsValueActivity activity;

  public DicsValueAdapter(ChooseDicsValueActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return activity.dicItems.size();
  }

  @Override
  public final Object getItem(int position) {
    return activity.dicItems.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are list positions.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and convertView is ignored, so no row is recycled;
    // inflating with a null parent also drops the root view's layout params.
    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_dics_value, null);
    ((TextView) convertView.findViewById(R.id.tv_value)).setText(activity.dicItems.get(position)
        .getDicName());
    return convertView;
  }

}
