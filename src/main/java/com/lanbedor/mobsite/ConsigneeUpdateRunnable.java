/*
 * When run, posts the held consignee request to the update-consignee endpoint with the editing
 * activity as context. UpdateConsigneeResponseHandler handles the reply and reaches the activity
 * again through this runnable's fields.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

final class ConsigneeUpdateRunnable implements Runnable {
    final EditBookUserActivity activity;
    final BaseReq request;

    ConsigneeUpdateRunnable(EditBookUserActivity editBookUserActivity, BaseReq consignee) {
        super();
        activity = editBookUserActivity;
        request = consignee;
    }

    @Override
    public final void run() {
        ApiClient.postJson(activity, "/mobsiteApp/consignee/updateConsignee.do", request,
                new UpdateConsigneeResponseHandler(this));
    }
}
