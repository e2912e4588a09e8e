/*
 * Handles a tap on one multi-place row. If the tapped row is the first one and is named with the
 * "unlimited" string, it builds a location from the hosting DomesticLocationActivity's selected
 * province and city with region id "-1", adds that location, and returns the activity's
 * locationList as the result under "key_retrieve_line_array" before finishing. On every tap, that
 * one included, it then flips the row's check box and the matching entry in adapter.selectedFlags.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import com.lanbedor.mobsite.DomesticLocationActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.LineLocationBean;

import java.util.ArrayList;
import java.util.List;

final class MultiPlaceClickListener implements View.OnClickListener {

    /**
     * Captured when the row is bound; position indexes both adapter.places and
     * adapter.selectedFlags.
     */
    final MultiPlaceAdapter adapter;
    final int position;
    final CheckBox checkBox;

    MultiPlaceClickListener(MultiPlaceAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (position == 0 && adapter.places.get(position).getPlaceName()
                .equals(adapter.context.getString(R.string.str_city_selection_unlimited))) {
            LineLocationBean location = new LineLocationBean();
            // Casts the adapter's context, so this path requires the list to live in a
            // DomesticLocationActivity whose selectedLocation is set; any other context throws
            // ClassCastException here.
            LineLocationBean selectedLoc = ((DomesticLocationActivity) adapter.context).selectedLocation;
            location.setToProvName(selectedLoc.getToProvName());
            location.setToProvId(selectedLoc.getToProvId());
            location.setToCityName(selectedLoc.getToCityName());
            location.setToCityId(selectedLoc.getToCityId());
            // The "-1" region id is paired with the "unlimited" label to stand for the whole city.
            location.setToRegionId("-1");
            location.setToRegionName(adapter.context.getString(R.string.str_city_selection_unlimited));
            ((DomesticLocationActivity) adapter.context).addLocation(location);

            // 将已选线路返回给调用方
            List<LineLocationBean> locationList = ((DomesticLocationActivity) adapter.context).locationList;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires locationList to really be an ArrayList of Parcelable items, or it
            // throws ClassCastException.
            bundle.putParcelableArrayList("key_retrieve_line_array", (ArrayList<? extends Parcelable>) locationList);
            intent.putExtras(bundle);
            ((DomesticLocationActivity) adapter.context).setResult(Activity.RESULT_OK, intent);
            ((DomesticLocationActivity) adapter.context).finish();
        }
        // Flips the check box and its flag together, so selectedFlags always matches what the row
        // shows after a tap.
        if (checkBox.isChecked()) {
            adapter.selectedFlags.set(position, false);
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            adapter.selectedFlags.set(position, true);
        }
    }

}
