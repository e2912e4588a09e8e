/*
 * Lists places with a check box each for multiple selection. The checked state is read from
 * selectedFlags, a list that runs parallel to places by index and is shared with
 * MultiPlaceClickListener, which toggles it. Every bind attaches a fresh click listener to the
 * whole row. If the first row's name equals the "unlimited" string, that row hides its check box.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.util.List;

public final class MultiPlaceAdapter extends BaseAdapter {
    Context context;
    List<PlaceModel> places;
    /**
     * Indexed like places, so flag i belongs to places.get(i) and must exist for every shown
     * position; a null entry counts as unchecked. The caller's list is stored by reference, so
     * taps change the caller's own flags.
     */
    List<Boolean> selectedFlags;

    public MultiPlaceAdapter(Context context, List<PlaceModel> places, List<Boolean> flags) {
        super();
        this.context = context;
        this.places = places;
        this.selectedFlags = flags;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiPlaceViewHolder holder = null;

        if (convertView == null) {
            holder = new MultiPlaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_place, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_place_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_choose_multi_place);
            convertView.setTag(holder);
        } else {
            holder = (MultiPlaceViewHolder) convertView.getTag();
        }
        PlaceModel placeModel = places.get(position);

        // Captured for the row listener so that a tap toggles this row's own check box.
        final CheckBox cb = holder.checkBox;
        // Uses the same name test as MultiPlaceClickListener, which handles a tap on this row as a
        // finishing choice; the two checks must stay in step.
        if (position == 0 && places.get(position).getPlaceName().equals(context.getString(R.string.str_city_selection_unlimited))) {
            // 首项为“不限”时不显示勾选框
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        // When selectedFlags is null the check box is not touched and keeps the state the reused
        // view already had.
        if (selectedFlags != null) {
            Boolean selected = selectedFlags.get(position);
            if (selected != null) {
                holder.checkBox.setChecked(selected);
            } else {
                holder.checkBox.setChecked(false);
            }

        }
        holder.nameView.setText(placeModel.getPlaceName());

        // 为整行添加点击事件
        convertView.setOnClickListener(new MultiPlaceClickListener(this, position, cb));
        // The listener built just above captures the current position, which replaces any earlier
        // listener, so a recycled row acts on its new place.
        return convertView;
    }

}
