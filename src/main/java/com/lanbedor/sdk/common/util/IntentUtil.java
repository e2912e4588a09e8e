/*
 * Checks whether an installed activity can handle an action before the app starts it.
 */
package com.lanbedor.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentUtil {

    /**
     * Whether some installed activity answers the action.
     */
    public static boolean isActionAvailable(Context context, String action) {
        // Only activities that match with the default category count, as an implicit startActivity
        // requires; an empty result means none.
        return !context.getPackageManager()
                .queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
