// Stand-in for the analytics agent's LogDatabaseMonitor (watches the agent's local log store for
// upload; the analytics service is not available here).
package com.lanbedor.analytics.framework;

import android.content.Context;

public class LogDatabaseMonitor {

    private static final LogDatabaseMonitor monitor = new LogDatabaseMonitor();
    private boolean started;

    public static LogDatabaseMonitor getMonitor() {
        return monitor;
    }

    public synchronized void startMonitorLog(Context context) {
        started = true;
    }
}
