/*
 * Supplies list rows for LocalCategory items. Each row shows the category name and, in checkbox
 * mode, a check box. The check state is not stored on the row's item: getView looks the item up in
 * the hosting ChooseCategoryActivity's selectedCategories and copies that entry's checked flag,
 * and shows the box unchecked if the item is not found.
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
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;

import java.util.List;

/**
 * A simple adapter extend BaseAdapter used to display categories of a parent category.
 * 
 * When the check box is shown, its state follows the selection held by the
 * hosting ChooseCategoryActivity.
 */
public final class CategoryAdapter extends BaseAdapter {

    /**
     * Only the two-argument constructor sets this to true; the three-argument one leaves it false.
     */
    private boolean showCheckBox = false;
    private Context context;

    private List<LocalCategory> categories;

    public CategoryAdapter(Context context, List<LocalCategory> categories) {
        this.context = context;
        this.categories = categories;
        showCheckBox = true;
    }

    public CategoryAdapter(Context context, List<LocalCategory> categories, byte flag) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryCheckViewHolder holder;
        // Rows are recycled, and the holder kept in the tag avoids repeating the findViewById
        // lookups.
        if (convertView == null) {
            holder = new CategoryCheckViewHolder();
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.category_two_level_list_item_new, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_category_name);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (CategoryCheckViewHolder)convertView.getTag();
        }
            
        LocalCategory category = categories.get(position);
        holder.nameView.setText(category.getName());
        
        // In checkbox mode the context must be the ChooseCategoryActivity, or the cast throws
        // ClassCastException.
        if (showCheckBox) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // contains and indexOf match by LocalCategory equality, and the flag comes from the
            // stored selected entry. A category that is not selected is set unchecked, so a reused
            // row does not keep an old tick.
            if (((ChooseCategoryActivity)context).selectedCategories.contains(category)) {
                int i = ((ChooseCategoryActivity)context).selectedCategories.indexOf(category);
                holder.checkBox.setChecked(((ChooseCategoryActivity)context).selectedCategories.get(i).checked);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        
        return convertView;
    }
}
