/*
 * Button action on both auth result pages: it posts OpenHomeTask on the fragment's handler to go
 * to the main screen.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class GoShopListener implements View.OnClickListener {
  final CompanyAuthFragment page;

  GoShopListener(CompanyAuthFragment companyAuthFragment) {
    super();
    this.page = companyAuthFragment;
  }

  public void onClick(View view) {
    this.page.handler.post(new OpenHomeTask(this));
  }
}
