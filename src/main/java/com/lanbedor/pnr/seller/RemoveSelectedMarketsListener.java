package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;

import java.util.ArrayList;

final class RemoveSelectedMarketsListener implements View.OnClickListener {
  final ChoosePurchaseAreaActivity activity;

  RemoveSelectedMarketsListener(ChoosePurchaseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Selected items are collected first and removed after the loop, because removing inside a
    // for-each throws ConcurrentModificationException.
    activity.removeList = new ArrayList<>();
    for (WholesaleMarketItem select : activity.marketList) {
      if (select.isSelected()) {
        activity.removeList.add(select);
      }
    }
    activity.marketList.removeAll(activity.removeList);
    // Cleared between passes so each list loses only its own selected items.
    activity.removeList.clear();
    activity.marketAdapter.setData(activity.marketList);
    for (WholesaleMarketItem select : activity.zoneList) {
      if (select.isSelected()) {
        activity.removeList.add(select);
      }
    }
    activity.zoneList.removeAll(activity.removeList);
    activity.removeList.clear();
    activity.zoneAdapter.setData(activity.zoneList);
  }
}
