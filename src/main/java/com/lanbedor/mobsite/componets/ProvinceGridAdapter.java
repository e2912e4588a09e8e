/*
 * Adapts a string array to grid cells for ProvincePicker, one TextView per entry, with each item
 * id equal to its position. Cells are recycled through a ProvinceViewHolder stored as the view
 * tag. Entries equal to the placeholder text are drawn invisible and disabled, so they fill space
 * without responding.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

public final class ProvinceGridAdapter extends BaseAdapter {
    final ProvincePicker picker;
    private Context context;
    private String[] items;

    public ProvinceGridAdapter(ProvincePicker picker, Context context, String[] items) {
        this.picker = picker;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle. Its TextView is looked up
        // once and kept in the holder tag, so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ProvinceViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.grid_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tx_name);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        // Text is set even on placeholder cells, which are then hidden below.
        String val = this.items[position];
        holder.label.setText(val);
        // placeholder cells stay invisible and inactive
        if ("靠".equals(val)) {
            // INVISIBLE keeps the cell's space so the grid does not shift.
            holder.label.setVisibility(View.INVISIBLE);
            holder.label.setClickable(false);
            holder.label.setEnabled(false);
        } else {
            // A recycled cell that last showed a placeholder must be made visible and enabled again.
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setEnabled(true);
        }
        return convertView;
    }
}
