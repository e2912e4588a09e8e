/*
 * On click, posts an R.id.select_place message carrying this row's City to CityListAdapter's
 * handler; the adapter attaches it only to cities marked HASNEXT_YES.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.City;

final class CityClickListener implements View.OnClickListener {
    final City city;
    final CityListAdapter adapter;

    CityClickListener(CityListAdapter cityListAdapter, City city) {
        this.adapter = cityListAdapter;
        this.city = city;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.handler.sendMessage(this.adapter.handler.obtainMessage(R.id.select_place, this.city));
    }
}
