/*
 * Click handler that only dismisses SettingActivity's updateDialog; it reads nothing from the
 * clicked view.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class SettingItemClickListener implements View.OnClickListener {

    final SettingActivity activity;
    
    SettingItemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.updateDialog.dismiss();
    }
    
}
