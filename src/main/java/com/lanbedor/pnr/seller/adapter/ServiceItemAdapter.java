/*
 * Lists open-store service menu items, each row showing an icon, a title tinted with the item's
 * colour string and a subtitle. Rows are inflated once and reused through a ServiceViewHolder
 * stored as the tag. The constructor casts the context to Activity for ActivityBaseAdapter and
 * stores the given list as items, which getView reads by position.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.model.MenuItem;

import java.util.List;

public final class ServiceItemAdapter extends ActivityBaseAdapter<MenuItem> {

    public ServiceItemAdapter(final Context context, final List<MenuItem> items) {
        // The cast throws ClassCastException if the context is not an Activity.
        super((Activity) context);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ServiceViewHolder holder = null;
        View view = null;

        if (convertView == null) {
            // No parent is given, so layout parameters on the XML root are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.layout_open_store_item_service,
                    null, false);
            holder = new ServiceViewHolder(this);

            holder.iconView = (ImageView) view.findViewById(R.id.imv_service_icon);
            holder.titleText = (TextView) view.findViewById(R.id.tv_service_title);
            holder.descText = (TextView) view.findViewById(R.id.tv_service_description);

            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ServiceViewHolder) view.getTag();
        }

        holder.iconView.setImageResource(this.items.get(position).iconResId);
        holder.titleText.setText(this.items.get(position).title);
        // The colour string must be one Color.parseColor accepts, such as "#RRGGBB" or a named
        // colour, or binding the row throws.
        holder.titleText.setTextColor(Color.parseColor(this.items.get(position).color));
        holder.descText.setText(this.items.get(position).subtitle);
        return view;
    }

}
