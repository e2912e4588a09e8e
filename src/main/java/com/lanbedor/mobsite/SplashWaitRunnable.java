/*
 * Splash wait task that holds its thread until three preference flags, for province, city and
 * county, are all true. It then hands off to SplashGuideRunnable.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.util.PrefsUtil;

final class SplashWaitRunnable
        implements Runnable {
    SplashWaitRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        // Spins until the province, city and county init flags are all set
        while (!PrefsUtil.getBooleanOrDefault("db_province_init_complete", false)
                || !PrefsUtil.getBooleanOrDefault("db_city_init_complete", false)
                || !PrefsUtil.getBooleanOrDefault("db_COUNTY_init_complete", false)) {
        }

        // The post goes through activity.handler, so the guide step runs on that handler's thread
        // after splashDelay milliseconds, whichever thread ran the loop.
        activity.handler.postDelayed(new SplashGuideRunnable(this), activity.splashDelay);
    }

    final SplashActivity activity;
}
