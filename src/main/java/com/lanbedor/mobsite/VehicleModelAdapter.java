/*
 * Lists vehicle model names for the vehicle-type screen. Each item is a map whose "bean" entry
 * holds the model. A row is inflated once, its name view is cached in a holder kept in the tag,
 * and the row is rebound from that entry on each call.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleModelsInfo;

import java.util.HashMap;
import java.util.List;

final class VehicleModelAdapter extends BaseAdapter {
    final VehicleTypeActivity activity;
    private Context context;
    /**
     * Each map must carry a "bean" entry; getView reads only that key and would throw on a map
     * without it.
     */
    private List<HashMap<String, VehicleModelsInfo>> models;

    public VehicleModelAdapter(VehicleTypeActivity activity, Context context, List<HashMap<String, VehicleModelsInfo>> data){
        this.activity = activity;
        this.context = context;
        this.models =data;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VehicleModelViewHolder holder;
        if (convertView == null) {
            holder = new VehicleModelViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tx_name);
            convertView.setTag(holder);
        }else {
            holder = (VehicleModelViewHolder) convertView.getTag();
        }
        // Rows show only the model name; the other fields of the info object are not displayed.
        VehicleModelsInfo m = models.get(position).get("bean");
        holder.nameView.setText(m.getName());
        return convertView;
    }
}
