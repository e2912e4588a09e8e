/*
 * A Runnable that posts the owner's request as JSON to the delete-consignee endpoint. Through this
 * task, DeleteConsigneeHandler can reach both the owning adapter and the request later.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 删除提货人请求的任务类
 */
final class DeleteConsigneeTask implements Runnable {
    final ConsigneeAdapter owner;
    final BaseReq request;

    DeleteConsigneeTask(final ConsigneeAdapter owner, final BaseReq request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ApiClient.postJson(owner.context, "/mobsiteApp/consignee/delConsignee.do",
                request, new DeleteConsigneeHandler(this));
    }

}
