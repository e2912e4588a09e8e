/*
 * Each call to onValueChanged stores its boolean argument, named oldValue, in preferences under
 * key_msg_dili_service_switch.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.BooleanValueListener;
import com.lanbedor.mobsite.util.PrefsUtil;

final class MessageSettingServiceListener implements BooleanValueListener {
    final MessageSettingActivity activity;

    MessageSettingServiceListener(MessageSettingActivity parent) {
        activity = parent;
    }

    @Override
    public final void onValueChanged(boolean oldValue) {
        PrefsUtil.putBoolean("key_msg_dili_service_switch", oldValue);
    }
}
