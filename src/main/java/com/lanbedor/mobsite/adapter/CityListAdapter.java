/*
 * Shows a list of City objects for a place picker, one row each, with views recycled through a
 * ViewHolder stored as the row's tag. Cities with further levels (HASNEXT_YES) show an arrow and,
 * on click, post a select_place message to the handler through CityClickListener. Leaf cities
 * (HASNEXT_NO) show a check box instead, checked when the hosting fragment's selection at that
 * position holds the same id. With a fragment other than OriginPlaceFragment or
 * CountrySelectionFragment, every box stays unchecked.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.OriginPlaceFragment;
import com.lanbedor.mobsite.fragments.CountrySelectionFragment;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.List;

public final class CityListAdapter extends BaseAdapter {
    private Context context;
    private Fragment fragment;
    /**
     * Package-private so CityClickListener can post to it.
     */
    Handler handler;

    private List<City> cities;

    public CityListAdapter(Context context, Handler handler, Fragment f) {
        this.context = context;
        this.handler = handler;
        this.fragment = f;
    }

    /**
     * Empties the previously set list in place before taking the new reference, so other holders
     * of the old list see it cleared; passing null makes getCount return 0.
     */
    public final void setCities(List<City> cities) {
        if (this.cities != null) {
            this.cities.clear();
        }
        this.cities = cities;
    }

    @Override
    public final int getCount() {
        return this.cities == null ? 0 : this.cities.size();
    }

    @Override
    public final Object getItem(int position) {
        // With no list set the result is the boxed integer 0, not a City.
        return this.cities == null ? 0 : this.cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the holder built below is kept as the view's tag so
            // recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.catgory_list_item_layout2, null);
            holder.checkBoxes = new CheckBox[1];
            holder.checkBoxes[0] = (CheckBox)convertView.findViewById(R.id.cb_flag_no_child);
            holder.imageViews = new ImageView[1];
            holder.imageViews[0] = (ImageView)convertView.findViewById(R.id.flag_has_subs);
            holder.textViews = new TextView[1];
            holder.textViews[0] = (TextView)convertView.findViewById(R.id.text_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        City city = this.cities.get(position);
        Long cs = null;

        // Only rows that lead deeper get a click listener; other rows drop any listener a recycled
        // view carried and are made non-clickable.
        if (city.getHasNext() == City.HASNEXT_YES) {
            convertView.setOnClickListener(new CityClickListener(this, city));
        } else {
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }

        // A hasNext value other than NO or YES leaves the check box and arrow visibility as the
        // recycled row had them.
        if (city.getHasNext() == City.HASNEXT_NO) {
            holder.checkBoxes[0].setVisibility(View.VISIBLE);
            holder.imageViews[0].setVisibility(View.GONE);
            if (this.fragment instanceof OriginPlaceFragment) {
                // The selection is looked up by row position, not by city id, and compared with
                // the city's id below.
                cs = ((OriginPlaceFragment)this.fragment).selectedCityIds.get(position);
            } else if (this.fragment instanceof CountrySelectionFragment) {
                cs = ((CountrySelectionFragment)this.fragment).selectedIds.get(position);
            }
            Long cct = this.cities.get(position).getId();

            // compareTo compares the Long values, so a selected 12 and a city id 12 check the box
            // even when they are separate objects; a null selection unchecks it.
            if ((cs != null) && (cs.compareTo(cct) == 0)) {
                holder.checkBoxes[0].setChecked(true);
            } else {
                holder.checkBoxes[0].setChecked(false);
            }
        } else if (city.getHasNext() == City.HASNEXT_YES) {
            holder.checkBoxes[0].setVisibility(View.GONE);
            holder.imageViews[0].setVisibility(View.VISIBLE);
        }

        holder.textViews[0].setText(city.getName());

        return convertView;
    }
}
