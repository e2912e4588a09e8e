/*
 * Back button handler that sends taps through LogisticsGoodsActivity.onBackPressed, so the
 * activity's normal back handling applies.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class LogisticsGoodsBackListener
  implements View.OnClickListener
{
  final LogisticsGoodsActivity activity;

  LogisticsGoodsBackListener(LogisticsGoodsActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
