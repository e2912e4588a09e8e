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
import com.lanbedor.mobsite.adapter.model.MenuItem;

import java.util.List;

/**
 * Adapter for the service menu. The context must be an Activity, because the constructor casts it.
 */
public final class ServiceListAdapter extends ActivityBaseAdapter<MenuItem> {
    
    public ServiceListAdapter(Context context, List<MenuItem> data) {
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
            viewHolder = new ItemViewHolder(this, (byte) 0);
            viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.imv_service_icon);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_service_title);
            viewHolder.container = convertView.findViewById(R.id.layout_background);
            viewHolder.priceText =  (TextView) convertView.findViewById(R.id.tv_service_description);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_unread);
            viewHolder.flagView = convertView.findViewById(R.id.imv_has_message);
            viewHolder.divider = convertView.findViewById(R.id.view_space);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        
        viewHolder.logoImage.setImageResource(items.get(position).iconResId);
        viewHolder.nameText.setText(items.get(position).title);
        viewHolder.priceText.setText(items.get(position).subtitle);
        int count = items.get(position).count;
        // Zero or negative hides the badge with INVISIBLE, which keeps its space. Counts above 99
        // show "99", so 150 shows 99.
        if (count <= 0) {
            viewHolder.countText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.countText.setVisibility(View.VISIBLE);
            if (count > 99) {
                viewHolder.countText.setText("99");
            } else {
                viewHolder.countText.setText(String.valueOf(count));
            }
        }
        
        // Both markers are reset first, because a recycled row may still show them. They are
        // turned on again only for enabled items.
        viewHolder.flagView.setVisibility(View.GONE);
        viewHolder.divider.setVisibility(View.GONE);
        // A disabled item becomes a blank cell: icon, title and description are gone and the
        // background is disabled.
        if (!items.get(position).enabled) {
            viewHolder.logoImage.setVisibility(View.GONE);
            viewHolder.nameText.setVisibility(View.GONE);
            viewHolder.priceText.setVisibility(View.GONE);
            viewHolder.container.setEnabled(false);
        } else {
            // Icon and title are made visible again for rows recycled from disabled items.
            viewHolder.logoImage.setVisibility(View.VISIBLE);
            viewHolder.nameText.setVisibility(View.VISIBLE);
            viewHolder.container.setEnabled(true);
            
            if (items.get(position).highlighted) {
                viewHolder.flagView.setVisibility(View.VISIBLE);
            }
            if (items.get(position).checked) {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

}
