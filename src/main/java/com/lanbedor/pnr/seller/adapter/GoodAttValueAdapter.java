/*
 * Shows each GoodAttValue as a single text row holding its value name. The list is fixed at
 * construction and is never null-checked, so the constructor must receive a non-null list. getView
 * inflates a row once and caches its text view in an AttributeViewHolder tag.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.GoodAttValue;

import java.util.List;

public final class GoodAttValueAdapter extends BaseAdapter {

    /**
     * Held by reference, so edits made through the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<GoodAttValue> values;
    private Context context;
    
    public GoodAttValueAdapter(List<GoodAttValue> values, Context context) {
        this.values = values;
        this.context = context;
    }
    
    public final int getCount() {
        return values.size();
    }

    public final Object getItem(int position) {
        return values.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }
    
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final AttributeViewHolder vh;
        if (null == convertView) {
            vh = new AttributeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.attribute_pop_item_layout, parent, false);
            vh.nameView = (TextView)convertView.findViewById(R.id.tv_attpop_itemtxt);
            convertView.setTag(vh);
        }
        else {
            vh = (AttributeViewHolder)convertView.getTag();
        }
        final GoodAttValue av = values.get(position);
        vh.nameView.setText(av.getAttValueName());
        return convertView;
    }

}
