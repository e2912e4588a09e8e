/*
 * Retry click for the no-network view: reloads messages with the request the failed callback saved
 * in moreReq.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class StationMsgRetryListener implements View.OnClickListener {
    final StationMsgListCallback parent;

    StationMsgRetryListener(StationMsgListCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // 重新加载消息列表
        parent.activity.loadMessages(parent.activity.moreReq, true, true);
    }
}
