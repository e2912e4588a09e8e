/*
 * Confirms the purchase-area choice. If both the market and zone lists are empty, it shows a
 * three-second toast and stays. Otherwise it returns both lists as parcelable extras with
 * RESULT_OK.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;

final class ConfirmPurchaseAreaListener implements View.OnClickListener {
  final ChoosePurchaseAreaActivity activity;

  ConfirmPurchaseAreaListener(ChoosePurchaseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // One non-empty list is enough; for example, zero markets and two zones passes.
    if (activity.zoneList.size() == 0 && activity.marketList.size() == 0) {
      ToastUtil.show(activity, "您必须选择一个代购市场或代购区域", 3000);
    } else {
      // Reusing getIntent() instead of a new Intent sends the extras the activity was started with
      // back in the result as well.
      Intent intent = activity.getIntent();
      intent.putParcelableArrayListExtra("ek_market_list", (ArrayList<WholesaleMarketItem>) activity.marketList);
      intent.putParcelableArrayListExtra("ek_zone_list", (ArrayList<WholesaleMarketItem>) activity.zoneList);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}
