/*
 * Opens the publish screen chosen by the activity's messageType, reusing an instance already on
 * the task stack.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.PublishInfoBegBuyActivity;
import com.lanbedor.pnr.seller.PublishInfoPreSellActivity;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;

final class MessageDetailPublishListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailPublishListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();

        switch (activity.messageType) {
            case 3:    // 供应信息
                intent.setClass(activity, PublishInfoSupplyActivity.class);
                break;
            case 4:    // 求购信息
                intent.setClass(activity, PublishInfoBegBuyActivity.class);
                break;
            case 5:    // 预售信息
                intent.setClass(activity, PublishInfoPreSellActivity.class);
                break;
            default:
                // Any other message type returns before startActivity, so the click is ignored.
                return ;
        }

        // CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing instance of
        // the target and delivers the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
