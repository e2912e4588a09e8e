/*
 * Adapter showing the shop's main categories as rows of a name and a check box. Rows are inflated
 * once and then reused through the view tag with a CategoryCheckViewHolder. Each bind reads the
 * category at that position and sets the box from its selected flag, so the checks follow the
 * shared list.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.Category;

import java.util.List;

/**
 * The shop's main categories, each checked while it is selected. The list is kept by reference,
 * so a change to it shows after notifyDataSetChanged.
 */
public final class CategoryCheckAdapter extends BaseAdapter {
    /**
     * Kept by reference: the adapter never copies it, so edits made by the caller show after
     * notifyDataSetChanged.
     */
    private final List<Category> categories;
    private final Context context;

    public CategoryCheckAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public final int getCount() {
        return categories.size();
    }

    public final Object getItem(int position) {
        return categories.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list is reordered.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryCheckViewHolder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new CategoryCheckViewHolder();
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row to it; the list adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.seller_category_check_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_category);
            // The holder is stored in the tag so a recycled row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (CategoryCheckViewHolder) convertView.getTag();
        }
        Category category = categories.get(position);
        holder.nameView.setText(category.getName());
        // The check is set on every bind because a recycled row still shows the previous
        // category's state.
        holder.checkBox.setChecked(category.isSelected());
        return convertView;
    }
}
