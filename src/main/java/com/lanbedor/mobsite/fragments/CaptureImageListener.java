/*
 * Opens ImageCropActivity in camera mode for one image slot, then closes the source popup.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ImageCropActivity;

final class CaptureImageListener implements View.OnClickListener {
  final CompanyAuthFragment fragment;
  int requestCode;

  public CaptureImageListener(CompanyAuthFragment companyAuthFragment, int requestCode) {
    super();
    this.requestCode = 0;
    this.fragment = companyAuthFragment;
    this.requestCode = requestCode;
  }

  public void onClick(View view) {
    CompanyAuthFragment target = this.fragment;
    // The offset lets onActivityResult tell camera results from gallery ones: slot 1 becomes
    // request code 5.
    int code = this.requestCode + this.fragment.requestCodeOffset;
    Intent intent = new Intent(target.getActivity(), ImageCropActivity.class);
    intent.putExtra("ACTION", "action-camera");
    // isCrop is passed as a string, and onActivityResult reads the result from the
    // cropped-image-path extra.
    intent.putExtra("isCrop", "false");
    target.startActivityForResult(intent, code);
    this.fragment.imageSourcePopup.dismiss();
  }
}
