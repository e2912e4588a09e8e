/*
 * Opens a GET_CONTENT picker for any image type for one slot, then closes the source popup.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

final class PickImageListener implements View.OnClickListener {
  final CompanyAuthFragment fragment;
  int requestCode;

  public PickImageListener(CompanyAuthFragment companyAuthFragment, int requestCode) {
    super();
    this.requestCode = 0;
    this.fragment = companyAuthFragment;
    this.requestCode = requestCode;
  }

  public void onClick(View view) {
    CompanyAuthFragment target = this.fragment;
    // The raw slot, 0 to 3, stays below requestCodeOffset, so onActivityResult reads the result as
    // a gallery URI.
    int code = this.requestCode;
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction("android.intent.action.GET_CONTENT");
    target.startActivityForResult(intent, code);
    this.fragment.imageSourcePopup.dismiss();
  }
}
