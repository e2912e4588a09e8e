package com.lanbedor.sdk.common.util;

/**
 * The one setting for the servers the app talks to. The code names fixed hosts (the market API,
 * the pay gateway, the upload URLs, the image hosts); when the system property {@code market.server} is set (for
 * example {@code http://127.0.0.1:8080}), every such URL is sent to that base instead, keeping its
 * path and query. Unset, URLs go where the code names them.
 */
public final class HostSetting {

    public static final String PROPERTY = "market.server";

    private HostSetting() {
    }

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
    }
}
