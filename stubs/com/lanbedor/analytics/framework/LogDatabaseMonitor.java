package com.lanbedor.analytics.framework;

public class LogDatabaseMonitor {
}
