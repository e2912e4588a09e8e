/*
 * Returns the tapped city to the caller. It hides the keyboard, puts cityId, cityName, countyId
 * and countyName into the result intent, then finishes with RESULT_OK.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LogisticsCityItemClickListener implements AdapterView.OnItemClickListener {
    final LogisticsShopChooseCityActivity activity;

    LogisticsCityItemClickListener(LogisticsShopChooseCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogisticsShopChooseCityActivity.hideSoftInput(activity);
        // Indexes activity.cities, which the query task points at the adapter's list, so the
        // position matches the tapped row.
        LogisticsCityItem city = activity.cities.get(position);
        Intent intent = new Intent();
        intent.putExtra("cityId", city.cityId);
        intent.putExtra("cityName", city.cityName);
        intent.putExtra("countyId", city.countyId);
        intent.putExtra("countyName", city.countyName);

        // A countyId of 0 means a whole city was picked.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
