package com.lanbedor.mobsite.componets;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.domain.PlaceModel;

final class MarketClickListener implements AdapterView.OnItemClickListener {
    final OnPlaceSelectedListener listener;
    final MarketPopupWindow popup;

    MarketClickListener(MarketPopupWindow popup, OnPlaceSelectedListener onPlaceSelectedListener) {
        this.popup = popup;
        this.listener = onPlaceSelectedListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View arg1, int i, long arg3) {
        // The position indexes popup.places, which is the list backing marketAdapter. The market
        // is reported as "MARKET" and the popup closes.
        this.listener.onPlaceSelected((PlaceModel) this.popup.places.get(i), "MARKET");
        this.popup.dismiss();
    }
}
