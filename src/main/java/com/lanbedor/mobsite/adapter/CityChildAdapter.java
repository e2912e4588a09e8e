/*
 * Binds City records to the rows of the child-level city list, keeping one name TextView per row
 * in a CityChildHolder. Each bind attaches a new CityChildClickListener that carries the adapter,
 * the city and its position. When tapped, that listener reads the adapter's context, showAll and
 * chooseMode. showAll is copied once, at construction, from the activity's onlyCityLevel. It
 * decides whether rows show an arrow and whether a parent-id-0 row gets the "unlimited" label.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.List;

public final class CityChildAdapter extends BaseAdapter {

    private List<City> cities;
    /**
     * -1 means no extra background; any other value makes newly inflated rows use the selector
     * drawable.
     */
    public int selectedBackground = -1;
    private LayoutInflater inflater;
    Context context;
    /**
     * When true, rows show no arrow and no "unlimited" label, and the click listener picks cities
     * with children directly.
     */
    boolean showAll = false;
    String chooseMode ;

    public CityChildAdapter(List<City> cities, Context context, String chooseMode) {
        this.cities = cities;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.chooseMode = chooseMode;
        if(this.context != null){
            // A non-null context must be a CountrySelectionActivity, or this cast throws
            // ClassCastException.
            showAll = ((CountrySelectionActivity)context).onlyCityLevel;
        }
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityChildHolder holder;
        // 第一次加载
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_city_child_item, null);
            holder = new CityChildHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_select_city_child_item);
            if (selectedBackground != -1) {
                holder.nameText.setBackgroundResource(R.drawable.seller_normal_selector);
            }
            convertView.setTag(holder);
        } else {
            holder = (CityChildHolder) convertView.getTag();
        }

        final City cityInfo = cities.get(position);

        // 是否显示向右的图标
        Drawable rightDrawable = null;
        // Otherwise the drawable stays null and clears the right icon, so a recycled row never
        // keeps the arrow of a city it showed before.
        if (cityInfo.getHasNext() == City.HASNEXT_YES && !showAll) {
            rightDrawable = context.getResources().getDrawable(R.drawable.icon_arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        holder.nameText.setCompoundDrawables(null, null, rightDrawable, null);

        // A new listener per bind captures this row's city and position, replacing the one left by
        // the view's previous row.
        holder.nameText.setOnClickListener(new CityChildClickListener(this, cityInfo, position));
        
        // A parent id of 0 marks the "unlimited" entry; a null parent id falls through to the
        // city's own name.
        if(cityInfo.getPid() != null &&cityInfo.getPid().longValue() == 0 && !showAll){
            holder.nameText.setText(context.getString(R.string.str_city_selection_unlimited));
        }else{
            holder.nameText.setText(cityInfo.getName());
        }
        return convertView;
    }
}
