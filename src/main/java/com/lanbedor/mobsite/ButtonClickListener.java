/*
 * Click handler that puts the given paged list into its loading state and then requests its first
 * page again.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ButtonClickListener
  implements View.OnClickListener
{
  final BasePagedListActivity fragment;

  ButtonClickListener(BasePagedListActivity fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View view)
  {
    this.fragment.showLoading();
    this.fragment.requestFirstPage();
  }
}
