/*
 * On click, offers a call to the activity's cached contact number through AppUtils.showCallDialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

final class PhoneNumberClickListener implements View.OnClickListener {

    final SetNewMobileNumberActivity activity;
    
    PhoneNumberClickListener(SetNewMobileNumberActivity setNewMobileNumberActivity) {
       this.activity = setNewMobileNumberActivity;
    }

    @Override
    public final void onClick(View v) {
        // Hyphens are removed first; for example, "12-34-56" becomes "123456".
        String phonenumber = activity.cachedNumber.replaceAll("-", "");
        AppUtils.showCallDialog(activity, phonenumber);
    }

}
