/*
 * Shows second-level categories as rows with an icon loaded from the category's image URL and the
 * category name. A view holder stored in the tag lets recycled rows skip the view lookups, and
 * both icon and title are set on every bind so a reused row never keeps another category's data.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CategoryLevelTwoAdapter extends BaseAdapter {
    
    private Context context;
    
    private List<Category> categories;
    
    public CategoryLevelTwoAdapter(Context context, List<Category> categories) {
        super();
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories == null ? Integer.valueOf(0) : categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        CategoryLevelTwoViewHolder holder;

        if (convertView == null) {
            holder = new CategoryLevelTwoViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_level_two, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.imv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (CategoryLevelTwoViewHolder) convertView.getTag();
        }

        Category category = categories.get(position); 
        // The icon loads asynchronously with the application-wide image options; the loader ties
        // the request to this ImageView, so an earlier load started for a recycled row does not
        // land on it.
        ImageLoader.getInstance().displayImage(category.getImgUrl(), holder.iconView, BaseApplication.imageOptions);
        holder.titleView.setText(category.getName());

        return convertView;
    }

}
