/*
 * Picks the app secret, app token and app id from one static environment code: 1001 selects the
 * online values and any other code selects the alternative values.
 */
package com.lanbedor.sdk.pay.env;

import com.lanbedor.sdk.pay.Dimen;

/**
 * 环境选择器
 *
 */
public final class EnvSelector
{
    // 1001：线上环境
    private static int environment = 1001;

    /**
     * Sets the code back to 1001, so the three getters below return the online values.
     */
    public static void resetEnvironment()
    {
        environment = 1001;
    }

    public static String getAppSecret()
    {
        switch (environment)
        {
            case 1001:
                return "YOUR_APP_SECRET";
            default:
                return "YOUR_OTHER_APP_SECRET";
        }
    }

    /**
     * Returns exactly the same strings as getAppSecret for each environment code.
     */
    public static String getAppToken()
    {
        switch (environment)
        {
            case 1001:
                return "YOUR_APP_SECRET";
            default:
                return "YOUR_OTHER_APP_SECRET";
        }
    }

    public static int getAppId()
    {
        switch (environment)
        {
            case 1001:
                return Dimen.dilipaysdk_online;
            default:
                return Dimen.dilipaysdk;
        }
    }
}
