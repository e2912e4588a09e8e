/*
 * Each call to onValueChanged stores its boolean argument, named oldValue, in preferences under
 * key_msg_refund_switch.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.BooleanValueListener;
import com.lanbedor.mobsite.util.PrefsUtil;

final class MessageSettingRefundListener implements BooleanValueListener {
    final MessageSettingActivity activity;

    MessageSettingRefundListener(MessageSettingActivity parent) {
        activity = parent;
    }

    @Override
    public final void onValueChanged(boolean oldValue) {
        PrefsUtil.putBoolean("key_msg_refund_switch", oldValue);
    }
}
