/*
 * Dialog dismiss listener bound to SettingActivity; its onDismiss body is empty, so attaching it
 * does no work when the dialog closes.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;

final class SettingDismissListener
        implements DialogInterface.OnDismissListener {
    SettingDismissListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

    private final SettingActivity settingActivity;
}
