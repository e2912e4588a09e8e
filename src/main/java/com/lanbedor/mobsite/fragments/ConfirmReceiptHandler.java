/*
 * Handles the server reply to a confirm-receipt request made from the order detail fragment. If
 * the body parses to a BaseResponse with code 200, the fragment's orders are refreshed and an
 * "received" toast is shown. If a drawback id other than -1 was given, the order detail is also
 * reloaded through LoadOrderDetailTask. A null parse result or any other code returns without any
 * feedback.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

final class ConfirmReceiptHandler extends ApiResponseHandler {

    final long drawbackId;
    final HelpPurchaseOrderDetailFragment fragment;

    ConfirmReceiptHandler(HelpPurchaseOrderDetailFragment purchaseOrderDetailFragment, long l) {
        fragment = purchaseOrderDetailFragment;
        drawbackId = l;
    }

    @Override
    public final void onSuccess(int i, Header headers[], byte responseBody[])
    {
        super.onSuccess(i, headers, responseBody);
        BaseResponse baseResponse = AppUtils.parseJson(BaseResponse.class, responseBody);
        if(baseResponse == null || baseResponse.getCode() != 200) {
            return;
        } else
        {
            HelpPurchaseOrderDetailFragment purchaseOrderDetailFragment = fragment;
            OrderBean orderBean = fragment.orderBean;
            purchaseOrderDetailFragment.refreshOrders();
            AppUtils.showLongToast("已收货");
            
            // -1 means no drawback is involved, and only that value skips the detail reload.
            if(drawbackId != -1L)
            {
                new LoadOrderDetailTask(fragment).run();
            }
        }
    }
}
