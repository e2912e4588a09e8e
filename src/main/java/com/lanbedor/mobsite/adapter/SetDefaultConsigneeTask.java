/*
 * A Runnable that posts the owner's request as JSON to the set-default endpoint. It attaches a
 * SetDefaultConsigneeHandler so the reply can reach the owning adapter's dialog and handler.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 设置默认提货人请求的任务类
 */
final class SetDefaultConsigneeTask implements Runnable {
    final ConsigneeAdapter owner;

    final BaseReq request;

    SetDefaultConsigneeTask(final ConsigneeAdapter owner, final BaseReq request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ApiClient.postJson(owner.context, "/mobsiteApp/consignee/setDefault.do",
                request, new SetDefaultConsigneeHandler(this));
    }

}
