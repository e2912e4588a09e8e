/*
 * Opens MarketLocationActivity with mark_result 5 and LOCATION 1 as extras. It uses plain
 * startActivity, so no result comes back through onActivityResult.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.MarketLocationActivity;

final class OpenMarketLocationListener implements View.OnClickListener {
  final ChoosePurchaseAreaActivity activity;

  OpenMarketLocationListener(ChoosePurchaseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, MarketLocationActivity.class);
    intent.putExtra("mark_result", 5);
    intent.putExtra("LOCATION", 1);
    activity.startActivity(intent);
  }
}
