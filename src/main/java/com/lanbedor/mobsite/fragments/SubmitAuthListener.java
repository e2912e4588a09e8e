/*
 * No-network retry action: it shows the loading dialog, then runs SubmitAuthTask on the fragment's
 * handler after 500 ms.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class SubmitAuthListener implements View.OnClickListener {
  final CompanyAuthFragment page;

  SubmitAuthListener(CompanyAuthFragment companyAuthFragment) {
    super();
    this.page = companyAuthFragment;
  }

  public void onClick(View view) {
    this.page.loadingDialog.show();
    this.page.handler.postDelayed(new SubmitAuthTask(this), 500);
  }
}
