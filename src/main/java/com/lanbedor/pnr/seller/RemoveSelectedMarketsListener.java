/*
 * Removes every selected entry from both marketList and zoneList, then hands each shortened list
 * back to its adapter. selectedItems serves as a scratch list and is emptied after each pass.
 */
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
    // Matches are collected first and removed with removeAll afterwards, because removing inside
    // the for-each loop would throw ConcurrentModificationException.
    activity.selectedItems = new ArrayList<>();
    for (WholesaleMarketItem select : activity.marketList) {
      if (select.isSelected()) {
        activity.selectedItems.add(select);
      }
    }
    activity.marketList.removeAll(activity.selectedItems);
    activity.selectedItems.clear();
    activity.wholesaleAdapter.setItems(activity.marketList);
    for (WholesaleMarketItem select : activity.zoneList) {
      if (select.isSelected()) {
        activity.selectedItems.add(select);
      }
    }
    activity.zoneList.removeAll(activity.selectedItems);
    activity.selectedItems.clear();
    // marketAdapter is the adapter given zoneList, and wholesaleAdapter gets marketList.
    activity.marketAdapter.setItems(activity.zoneList);
  }
}
