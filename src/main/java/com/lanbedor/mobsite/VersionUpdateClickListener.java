/*
 * Click handler for the settings update dialog that starts downloading a new version. It dismisses
 * updateDialog if it is showing and wraps the stored URL and info in a VersionUpdate. It then
 * starts an UpdateDownloader whose messages go to a VersionUpgradeHandler built with the same
 * upgrade type.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.domain.VersionUpdate;
import com.lanbedor.mobsite.util.UpdateDownloader;

final class VersionUpdateClickListener implements
        View.OnClickListener {
    public VersionUpdateClickListener(SettingActivity activity, int ut, String ui, String uu) {
        this.activity = activity;
        this.upgradeInfo = ui;
        this.upgradeUrl = uu;
        this.upgradeType = ut;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.updateDialog.showing)
            this.activity.updateDialog.dismiss();
        VersionUpdate upinfo = new VersionUpdate();
        upinfo.setUpUrl(upgradeUrl);
        upinfo.setUpInfo(upgradeInfo);
        UpdateDownloader updateDownloader = new UpdateDownloader(activity, upinfo, new VersionUpgradeHandler(activity, upgradeType));
        updateDownloader.startDownload();

    }

    final SettingActivity activity;
    private String upgradeInfo;
    private String upgradeUrl;
    private int upgradeType; // 0:建议更新, 1:强制更新
}
