/*
 * Opens DomesticLocationActivity titled 代购区域 with second-level choice off and
 * key_line_retrieve_way set. It is started for a result, which comes back to this activity under
 * request code 1000.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.DomesticLocationActivity;

final class OpenDomesticLocationListener implements View.OnClickListener {
  final ChoosePurchaseAreaActivity activity;

  OpenDomesticLocationListener(ChoosePurchaseAreaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, DomesticLocationActivity.class);
    intent.putExtra("key_line_retrieve_way", true);
    intent.putExtra("key_line_retrieve_title", "代购区域");
    intent.putExtra("key_support_2nd_level", false);
    activity.startActivityForResult(intent, 1000);
  }
}
