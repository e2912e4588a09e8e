/*
 * Applies upload and network results to the auth screen on the thread whose looper it was built
 * on. A what of 0 to 3 hides that slot's placeholder text and shows the fragment's bitmap in that
 * slot's ImageView. A what of -10 replaces the page with the no-network view. Any other value
 * changes nothing.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanbedor.mobsite.R;

final class AuthImageHandler extends Handler {
  final CompanyAuthFragment activity;

  AuthImageHandler(CompanyAuthFragment authFragment) {
    super();
    this.activity = authFragment;
  }

  public void handleMessage(Message msg) {
    if(msg.what >= 0) {
      if(msg.what == 0) {
        this.activity.individualOneText.setVisibility(View.GONE);
        this.activity.idcardImgOne.setVisibility(View.VISIBLE);
        // The bitmap field holds whichever thumbnail the upload thread loaded last; it is not kept
        // per slot.
        this.activity.idcardImgOne.setImageBitmap(this.activity.bitmap);
      }
      else if(msg.what == 1) {
        this.activity.individualTwoText.setVisibility(View.GONE);
        this.activity.idcardImgTwo.setVisibility(View.VISIBLE);
        this.activity.idcardImgTwo.setImageBitmap(this.activity.bitmap);
      }
      else if(msg.what == 2) {
        this.activity.individualThreeText.setVisibility(View.GONE);
        this.activity.idcardImgThree.setVisibility(View.VISIBLE);
        this.activity.idcardImgThree.setImageBitmap(this.activity.bitmap);
      }
      else if(msg.what == 3) {
        this.activity.individualFourText.setVisibility(View.GONE);
        this.activity.idcardImgFour.setVisibility(View.VISIBLE);
        this.activity.idcardImgFour.setImageBitmap(this.activity.bitmap);
      }
    }
    else if(msg.what == -10) {
      // The header title is replaced and its buttons hidden before showNoNetwork fills the
      // container, and retryListener sends the stored auth request again.
      this.activity.headerBar.setTitle(this.activity.getResources().getString(R.string.person_auth_nonetwork_text));
      this.activity.headerBar.setRightBtn2Text("");
      this.activity.headerBar.setRightBtnVisible(4);
      this.activity.headerBar.setBackLeftBtnVisible(4);
      this.activity.indicator.setVisibility(View.GONE);
      this.activity.showNoNetwork(this.activity.container, this.activity.retryListener);
    }
  }
}
