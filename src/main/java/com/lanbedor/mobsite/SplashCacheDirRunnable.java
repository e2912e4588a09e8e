/*
 * Background task that empties the Record folder under dili/cache on external storage. It builds
 * the path from Environment.getExternalStorageDirectory and hands it to AppUtils.clearDirectory.
 */
package com.lanbedor.mobsite;

import android.os.Environment;

import com.lanbedor.mobsite.util.AppUtils;

final class SplashCacheDirRunnable
        implements Runnable {
    SplashCacheDirRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        String dirName = (new StringBuilder())
                .append(Environment.getExternalStorageDirectory()).append(
                        "/dili/cache/" + "Record/").toString();
        AppUtils.clearDirectory(dirName);
    }

    final SplashActivity activity;
}
