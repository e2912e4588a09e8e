/*
 * Reacts to a choice in SendWayActivity's logistics-mode radio group. The tip is shown, its text
 * and the logistics info panel depend on whether rb_logister is the checked id, and the confirm
 * button is enabled once any mode is picked.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.RadioGroup;

final class LogisticsModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final SendWayActivity activity;
    
    LogisticsModeCheckListener(SendWayActivity sendWayActivity) {
        this.activity = sendWayActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.sendWayTip.setVisibility(View.VISIBLE);
        activity.sendWayTip.setText(checkedId == R.id.rb_logister ? "平台为您提供物流服务" : "您可以线下与卖家联系提货细节");
        activity.logisterInfoView.setVisibility(checkedId == R.id.rb_logister ? View.VISIBLE : View.GONE);
        activity.sureButton.setEnabled(true);
    }

}
