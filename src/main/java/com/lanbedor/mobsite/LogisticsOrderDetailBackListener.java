/*
 * Back button handler that sends taps through LogisticsOrderDetailActivity.onBackPressed, so the
 * activity's normal back handling applies.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class LogisticsOrderDetailBackListener
  implements View.OnClickListener
{
  final LogisticsOrderDetailActivity activity;

  LogisticsOrderDetailBackListener(LogisticsOrderDetailActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
