/*
 * On click, opens the call dialog for the activity's shopPhone. The field is read at click time,
 * not when the listener is built, so later changes to it take effect.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

final class ContactClickListener implements View.OnClickListener {
    final CreditStateInfoActivity activity;

    ContactClickListener(CreditStateInfoActivity creditStateInfoActivity) {
        super();
        activity = creditStateInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showCallDialog(activity, activity.shopPhone);
    }
}
