/*
 * Final splash step. It reads the isguided preference, which defaults to false, and starts
 * GuideActivity when the preference is false or missing and MainActivity otherwise. It then
 * finishes the splash activity so it leaves the back stack.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.lanbedor.mobsite.util.PrefsUtil;

final class SplashGuideRunnable
        implements Runnable {
    SplashGuideRunnable(SplashWaitRunnable splashWaitRunnable) {
        super();
        parent = splashWaitRunnable;
    }

    @Override
    public final void run() {
        if (!PrefsUtil.getBooleanOrDefault("isguided", false)) {
            Intent intent = new Intent(parent.activity, GuideActivity.class);
            parent.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(parent.activity, MainActivity.class);
            parent.activity.startActivity(intent);
        }

        parent.activity.finish();
    }

    final SplashWaitRunnable parent;
}
