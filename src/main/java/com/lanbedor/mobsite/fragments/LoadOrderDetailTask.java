package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.GetAgentOrderDetailReq;

/**
 * <B>说明：</B>闭包内部类<br>
 */
final class LoadOrderDetailTask implements Runnable {
    
    /** 外部类对象 */
    final HelpPurchaseOrderDetailFragment fragment;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param fragment
     *            外部类对象 
     */
    LoadOrderDetailTask(HelpPurchaseOrderDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // Both this task and OrderDetailRetryClickListener build this request. The dialog is created once and
        // shown before posting, and the response handler dismisses it on both success and failure.
        GetAgentOrderDetailReq req = new GetAgentOrderDetailReq();
        req.setOrderId(fragment.orderId);
        if (null == fragment.loadingDialog) {
            fragment.loadingDialog = LightProgressDialog.create(fragment.activity);
        }
        fragment.loadingDialog.show();
        // Role 1 is the same value as the fragment's opUserRole.
        req.setOpUserRole(1);
        ApiClient.postJson(fragment.activity, "/mobsiteApp/agentOrder/getOrderById.do", req, new OrderDetailResponseHandler(fragment));
    }
}
