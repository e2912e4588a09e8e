/*
 * Shares the current page through ShareHelper with the constant 4. It uses the custom title when
 * one is set, otherwise the default title, plus the activity's share text and link.
 */
package com.lanbedor.mobsite;

import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.util.ShareHelper;

final class WebViewContainerShareClickListener implements View.OnClickListener {
    final WebViewContainerActivity activity;

    WebViewContainerShareClickListener(WebViewContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.share(4,
                (TextUtils.isEmpty(activity.customTitle) ? activity.defaultTitle : activity.customTitle),
                activity.shareText,
                activity.shareLink);
    }
}
