/*
 * List adapter for the city search results in LogisticsShopChooseCityActivity. The query task
 * replaces the cities list wholesale and then notifies the adapter.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;
import java.util.List;

final class LogisticsCityAdapter extends BaseAdapter {
    List<LogisticsCityItem> cities;
    final LogisticsShopChooseCityActivity activity;

    LogisticsCityAdapter(LogisticsShopChooseCityActivity activity) {
        this.activity = activity;
        this.cities = new ArrayList<LogisticsCityItem>();
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return this.cities.get(position);
    }

    /**
     * Row ids are just positions, so they shift whenever the list is replaced.
     */
    public long getItemId(int position) {
        return ((long)position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View v = View.inflate(activity.context, R.layout.item_logistics_shop_city, null);
        TextView cityNameV = (TextView) v.findViewById(R.id.logistics_name);
        LogisticsCityItem item = this.cities.get(position);
        // With cityName "A" and countyName "B" the row reads "A-B". A null or empty county shows
        // the city name alone.
        if(!"".equals(item.countyName) && item.countyName != null) {
            cityNameV.setText(item.cityName + "-" + item.countyName);
        }
        else {
            cityNameV.setText(item.cityName);
        }

        return v;
    }
}
