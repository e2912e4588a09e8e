/*
 * Click handler that reloads the order shown by HelpPurchaseOrderDetailFragment. It reads and
 * writes that fragment's orderId, activity and loadingDialog fields, then posts a getOrderById
 * request that OrderDetailResponseHandler answers.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.GetAgentOrderDetailReq;

/**
 * <B>说明：</B>闭包内部类<br>
 */
final class OrderDetailRetryClickListener implements android.view.View.OnClickListener {
    
    /** 外部类对象 */
    final HelpPurchaseOrderDetailFragment fragment;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param fragment
     *            外部类对象 
     */
    OrderDetailRetryClickListener(HelpPurchaseOrderDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        GetAgentOrderDetailReq req = new GetAgentOrderDetailReq();
        req.setOrderId(fragment.orderId);
        // The dialog is made once and kept on the fragment, so repeated retries show the same one.
        if (null == fragment.loadingDialog) {
            fragment.loadingDialog = LightProgressDialog.create(fragment.activity);
        }
        fragment.loadingDialog.show();
        req.setOpUserRole(1);
        ApiClient.postJson(fragment.activity, "/mobsiteApp/agentOrder/getOrderById.do", req, new OrderDetailResponseHandler(fragment));
    }
}
