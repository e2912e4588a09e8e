/*
 * Back button handler that closes LineManageActivity by calling finish directly, not through
 * onBackPressed.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class LineManageBackClickListener
  implements View.OnClickListener
{
  final LineManageActivity activity;

  LineManageBackClickListener(LineManageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
