/*
 * Handles taps in the market popup's province list: a real province starts a market reload, while
 * the id 0 row ends the selection.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.db.model.ProvinceBean;

final class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final OnPlaceSelectedListener listener;
    final MarketPopupWindow popup;

    ProvinceClickListener(MarketPopupWindow popup, OnPlaceSelectedListener onPlaceSelectedListener) {
        this.popup = popup;
        this.listener = onPlaceSelectedListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProvinceBean region = (ProvinceBean) parent.getItemAtPosition(position);
        // A row with a nonzero id is marked selected by its region id. Any markets shown for the
        // previous province are cleared, the lists are redrawn, and markets are requested for the
        // new region.
        if (region.getId() != 0) {
            this.popup.provinceAdapter.selectedRegionId = region.getRegionId();
            if (this.popup.places != null && this.popup.places.size() > 0) {
                this.popup.places.clear();
                this.popup.marketAdapter.notifyDataSetChanged();
            }
            this.popup.provinceAdapter.notifyDataSetChanged();
            this.popup.loadMarkets(Long.valueOf(String.valueOf(region.getRegionId())));
            return;
        }
        // The id 0 row, the prepended no-limit entry, is reported as a ProvinceBean tagged
        // "PROVINCE" and closes the popup.
        this.listener.onPlaceSelected(region, "PROVINCE");
        this.popup.dismiss();
    }
}
