/*
 * Reports a tapped market row as the PlaceModel at that position in the popup's places list,
 * tagged "MARKET", and then dismisses the popup. places is the list the current market adapter was
 * built from, so positions match.
 */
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
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.listener.onPlaceSelected((PlaceModel) this.popup.places.get(position), "MARKET");
        this.popup.dismiss();
    }
}
