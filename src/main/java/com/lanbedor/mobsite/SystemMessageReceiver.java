/*
 * Broadcast receiver that calls MainActivity.refreshLoginState on action_new_system_msg, which
 * HomeMessageResponseHandler sends after storing messages; other actions are ignored.
 */
package com.lanbedor.mobsite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SystemMessageReceiver extends BroadcastReceiver {
    final MainActivity activity;

    SystemMessageReceiver(MainActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        if ("action_new_system_msg".equals(intent.getAction()))
            activity.refreshLoginState();
    }
}
