/*
 * Retry handler that shows the list again, hides the blank view and reloads lines with the
 * activity's currentRequest.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShowLinesClickListener
  implements View.OnClickListener
{
  final LineManageActivity activity;

  ShowLinesClickListener(LineManageActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.listView.setVisibility(View.VISIBLE);
    this.activity.mBlankV.setVisibility(View.GONE);
    this.activity.loadLines(activity.currentRequest, Boolean.valueOf(true));
  }
}
