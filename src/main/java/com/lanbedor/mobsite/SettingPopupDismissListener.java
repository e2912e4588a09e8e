/*
 * Click handler that only calls dismiss on the CommonDialog it was built with. onClick does not
 * read the SettingActivity reference it stores.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class SettingPopupDismissListener
        implements View.OnClickListener {
    SettingPopupDismissListener(SettingActivity settingActivity, CommonDialog commonDialog) {
        this.settingActivity = settingActivity;
        popup = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    private final SettingActivity settingActivity;
    private final CommonDialog popup;
}
