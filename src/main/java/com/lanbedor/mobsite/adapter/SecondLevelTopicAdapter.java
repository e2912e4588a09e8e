/*
 * Binds categories held by ActivityBaseAdapter into topic tiles with an icon and a title, handling
 * three kinds of entry. A MoreCategory shows a fixed gray more icon, centered, with the label 更多;
 * a PlaceholderCategory shows an empty, disabled tile; any other category loads its image URL and
 * shows its name.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.widget.MoreCategory;
import com.lanbedor.mobsite.widget.PlaceholderCategory;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class SecondLevelTopicAdapter extends ActivityBaseAdapter<Category> {

    public SecondLevelTopicAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecondLevelViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_second_level_topic, null, false);
            holder = new SecondLevelViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.imv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (SecondLevelViewHolder) convertView.getTag();
        }

        Category category = items.get(position);
        // Each branch sets enabled state, scale type, icon and title, because a recycled tile may
        // come from a different kind of entry.
        if (category instanceof MoreCategory) {
            convertView.setEnabled(true);
            holder.iconView.setImageResource(R.drawable.icon_gray_more);
            holder.iconView.setScaleType(ScaleType.CENTER);
            holder.titleView.setText("更多");
        } else if (category instanceof PlaceholderCategory) {
            // Placeholders are disabled and blank, keeping a slot in the layout without content.
            convertView.setEnabled(false);
            holder.iconView.setImageResource(android.R.color.transparent);
            holder.iconView.setScaleType(ScaleType.FIT_XY);
            holder.titleView.setText("");
        } else {
            convertView.setEnabled(true);
            holder.iconView.setScaleType(ScaleType.FIT_XY);
            // The URL is trimmed of surrounding whitespace before loading.
            if (category.getImgUrl() != null) {
                ImageLoader.getInstance().displayImage(category.getImgUrl().trim(), holder.iconView, BaseApplication.imageOptions);
            } else {
                // With no URL a load is still requested, so the loader cancels any pending load
                // for this view and replaces a recycled tile's earlier picture.
                ImageLoader.getInstance().displayImage("", holder.iconView, BaseApplication.imageOptions);
            }
            holder.titleView.setText(category.getName());
        }
        
        return convertView;
    }

}
