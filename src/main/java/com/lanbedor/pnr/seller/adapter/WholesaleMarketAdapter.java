/*
 * Lists wholesale market names, each row with an optional checkbox whose state mirrors the item's
 * selected flag. The rows and the activity come from ActivityBaseAdapter. setShowCheckbox switches
 * checkbox visibility for every row and redraws the list.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;

/**
 * 批发市场列表的adapter类，可切换是否显示选择框
 * 
 * @see com.lanbedor.pnr.seller.beans.WholesaleMarketItem
 * 
 */
public final class WholesaleMarketAdapter extends ActivityBaseAdapter<WholesaleMarketItem> {

    
    public WholesaleMarketAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Applied to every row on each bind, which is why changing it needs the refresh that
     * setShowCheckbox performs.
     */
    private boolean showCheckbox = false;
    
    
    public final void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        this.notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        final WholesaleViewHolder vh;
        if (null == convertView) {
            vh = new WholesaleViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_open_store_category_item, null);
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.cb_category_selected);
            vh.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(vh);
        }
        else {
            vh = (WholesaleViewHolder) convertView.getTag();
        }
        
        final WholesaleMarketItem item = items.get(position);
        vh.nameView.setText(item.getName());
        vh.checkBox.setClickable(true);
        
        if (showCheckbox == true) {
            vh.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            vh.checkBox.setVisibility(View.GONE);
        }
        // The new listener goes in before setChecked; otherwise the recycled box's old listener
        // would write this item's state into the item it was bound to before.
        vh.checkBox.setOnCheckedChangeListener(new WholesaleCheckListener(this, item));
        vh.checkBox.setChecked(item.isSelected());
        return convertView;
    }
}
