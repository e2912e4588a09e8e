/*
 * Opens PublishMsgActivity for a result when the user is logged in. Otherwise it shows a login
 * prompt and opens LoginActivity.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

/**
 * 发布供货信息Listener.
 */
final class MsgSupplyPublishListener implements View.OnClickListener {
    final MsgSupplyActivity activity;

    MsgSupplyPublishListener(MsgSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isLoggedIn()) {
            Intent intent = new Intent(activity, PublishMsgActivity.class);
            // Because the screen is started for a result, the activity's onActivityResult receives
            // 100 as the request code when the publish screen finishes.
            activity.startActivityForResult(intent, 100);
        } else {
            AppUtils.showToast("请登录后再发布供货消息");
            // 跳入登录页面
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
