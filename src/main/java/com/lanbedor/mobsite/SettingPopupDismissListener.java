package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * Click listener bound to one CommonDialog instance.
 */
final class SettingPopupDismissListener
        implements View.OnClickListener {
    SettingPopupDismissListener(SettingActivity settingActivity, CommonDialog ac1) {
        this.settingActivity = settingActivity;
        popup = ac1;
    }

    /**
     * Closes the given dialog and takes no other action.
     */
    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    private final SettingActivity settingActivity;
    private final CommonDialog popup;
}
