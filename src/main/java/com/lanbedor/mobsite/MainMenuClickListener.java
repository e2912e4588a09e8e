/*
 * Click handler whose only effect is to dismiss MainActivity's updateDialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class MainMenuClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  MainMenuClickListener(MainActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.updateDialog.dismiss();
  }
}
