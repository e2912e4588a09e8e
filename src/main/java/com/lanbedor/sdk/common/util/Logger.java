package com.lanbedor.sdk.common.util;

/**
 * The SDK's log calls. Every call site lost its arguments (the message is only built, then
 * dropped), so there is nothing left to write: these calls do nothing.
 */
public class Logger {

    public static void error() {
    }

    public static void debug() {
    }

    public static void log() {
    }
}
