package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.model.MenuItem2;

import java.util.List;

/**
 * Adapter for the service menu. The context must be an Activity, because the constructor casts it.
 */
public final class ServiceListAdapter extends ActivityBaseAdapter<MenuItem2> {
    
    public ServiceListAdapter(Context context, List<MenuItem2> data) {
        super((Activity)context);
        // The list is kept by reference, not copied, so later changes to it show after the next
        // refresh.
        this.items = data;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_* attributes of the item's root element
            // are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_service_list, null, false);
            viewHolder = new ItemViewHolder(this);
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.imv_service_icon);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_service_title);
            viewHolder.backgroundLayout = convertView.findViewById(R.id.layout_background);
            viewHolder.descriptionText =  (TextView) convertView.findViewById(R.id.tv_service_description);
            viewHolder.unreadText = (TextView) convertView.findViewById(R.id.tv_unread);
            viewHolder.hasMessageView = convertView.findViewById(R.id.imv_has_message);
            viewHolder.spaceView = convertView.findViewById(R.id.view_space);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        
        viewHolder.iconImage.setImageResource(items.get(position).iconResId);
        viewHolder.titleText.setText(items.get(position).title);
        viewHolder.descriptionText.setText(items.get(position).subtitle);
        int count = items.get(position).count;
        // Zero or negative hides the badge with INVISIBLE, which keeps its space. Counts above 99
        // show "99", so 150 shows 99.
        if (count <= 0) {
            viewHolder.unreadText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadText.setVisibility(View.VISIBLE);
            if (count > 99) {
                viewHolder.unreadText.setText("99");
            } else {
                viewHolder.unreadText.setText(String.valueOf(count));
            }
        }
        
        // Both markers are reset first, because a recycled row may still show them. They are
        // turned on again only for enabled items.
        viewHolder.hasMessageView.setVisibility(View.GONE);
        viewHolder.spaceView.setVisibility(View.GONE);
        // A disabled item becomes a blank cell: icon, title and description are gone and the
        // background is disabled.
        if (!items.get(position).enabled) {
            viewHolder.iconImage.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.GONE);
            viewHolder.descriptionText.setVisibility(View.GONE);
            viewHolder.backgroundLayout.setEnabled(false);
        } else {
            // Icon and title are made visible again for rows recycled from disabled items.
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.backgroundLayout.setEnabled(true);
            
            if (items.get(position).highlighted) {
                viewHolder.hasMessageView.setVisibility(View.VISIBLE);
            }
            if (items.get(position).checked) {
                viewHolder.spaceView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

}
