/*
 * Binds delivery pickup shops to rows inflated from dilivery_home_listitem_layout, showing each
 * shop's name and address. The list is held directly, not copied, so changes made to it by the
 * caller show up in the counts and rows.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.DeliveryHomeModel;

import java.util.List;

public final class DeliveryHomeAdapter extends BaseAdapter {

    /**
     * The caller's list. getCount and getView both index into it.
     */
    private List<DeliveryHomeModel> items;

    private Context context;
    
    public DeliveryHomeAdapter(Context context ,List<DeliveryHomeModel> items) {
        super();
        this.context= context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryHomeHolder h = null;
        // A row is inflated and its views are looked up only once. Recycled rows get their holder
        // back from the tag.
        if(convertView == null){
            h = new DeliveryHomeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dilivery_home_listitem_layout, null);
            h.shopNameText = (TextView) convertView.findViewById(R.id.tv_pickup_shop);
            h.addressText = (TextView) convertView.findViewById(R.id.tv_pickup_address);
            convertView.setTag(h);
        }else{
            h = (DeliveryHomeHolder) convertView.getTag();
        }
        // Both text views are overwritten on every bind, so nothing carries over from a recycled
        // row.
        DeliveryHomeModel p = items.get(position);
        h.shopNameText.setText(p.getShopName());
        h.addressText.setText(p.getShopAddress());
        return convertView;
    }
}
