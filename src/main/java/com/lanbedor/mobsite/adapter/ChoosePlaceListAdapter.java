/*
 * Adapter that shows one row per place in a list that callers may change through the public places
 * field. Each row shows the place name cut at the first hyphen and an arrow when the place has
 * children. When showChecks is set, every row after the first shows a check mark that follows the
 * place's selected flag. Rows are recycled through a view holder kept in the row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.util.List;

/**
 * Lists places with an arrow for places that have children, and optional check marks.
 */
public final class ChoosePlaceListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public so callers can swap or edit the data; it must not be null because getCount reads its
     * size.
     */
    public List<PlaceModel> places;
    /**
     * False by default, which leaves check marks as the layout sets them.
     */
    public boolean showChecks;

    public ChoosePlaceListAdapter(Context context, List<PlaceModel> places) {
        super();
        this.context = context;
        this.places = places;
    }

    @Override
    public final int getCount() {
        return places.size();
    }

    @Override
    public final Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChoosePlaceViewHolder holder;
        if (convertView == null) {
            holder = new ChoosePlaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_place, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_place_name);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.iv_arrow);
            holder.checkedView = (ImageView)convertView.findViewById(R.id.iv_checked);
            convertView.setTag(holder);
        } else {
            holder = (ChoosePlaceViewHolder)convertView.getTag();
        }
        PlaceModel place = places.get(position);
        String name = place.getPlaceName();
        // Only the text before the first hyphen is shown, e.g. "A-B" shows "A".
        if (name.contains("-")) {
            // Keeps the part before the first hyphen; for "-A" that part is empty, so the row
            // shows no name.
            name = name.split("-")[0];
        }
        holder.nameView.setText(name);
        // Both branches set visibility so a recycled row does not keep the previous place's arrow.
        if (place.isHasChild()) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        // When checks are shown, the first row never gets one.
        if (showChecks) {
            // Row 0 is never checkable, e.g. a leading "all" style entry.
            if (position == 0) {
                holder.checkedView.setVisibility(View.GONE);
            } else {
                holder.checkedView.setVisibility(View.VISIBLE);
                // The check mark's drawable state follows the place's selected flag.
                holder.checkedView.setSelected(place.isSelected());
            }
        }
        return convertView;
    }
}
