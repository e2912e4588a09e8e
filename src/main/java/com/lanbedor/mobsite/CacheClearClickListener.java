/*
 * Click handler for the cache-clearing dialog in SettingActivity. It empties Universal Image
 * Loader's memory cache and then its disk cache through the shared ImageLoader singleton,
 * dismisses the dialog and shows a short toast.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

final class CacheClearClickListener
        implements View.OnClickListener {
    CacheClearClickListener(SettingActivity settingActivity, CommonDialog commonDialog) {
        this.settingActivity = settingActivity;
        popup = commonDialog;
    }

    @Override
    public final void onClick(View v) {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        popup.dismiss();
        AppUtils.showToast("清理完成");
    }

    private final SettingActivity settingActivity;
    private final CommonDialog popup;
}
