/*
 * Runnable that the refund list fragment posts, possibly with a delay. When it runs, it posts the
 * page request as JSON and hands the reply to a RefundListResponseHandler, which reaches the
 * fragment through this task.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundOrderListReq;
import com.lanbedor.mobsite.net.ApiClient;

final class RefundListRequestTask implements Runnable {
    final RefundOrderListFragment fragment;
    final GetRefundOrderListReq request;

    RefundListRequestTask(RefundOrderListFragment fragment,
            GetRefundOrderListReq request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void run() {
        ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/order/getRefundOrders.do",
                request, new RefundListResponseHandler(this));
    }
}
