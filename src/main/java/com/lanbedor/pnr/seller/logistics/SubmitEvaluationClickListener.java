/*
 * Submit handler for the comment dialog. It shows a loading dialog, then posts the order id from
 * the fragment's arguments and the star rating as the score to the buyer evaluation endpoint.
 * EvaluateBuyerCallback closes the dialogs when the reply arrives.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.EvaluateBuyerReq;

final class SubmitEvaluationClickListener implements View.OnClickListener {
    
    final CommentDialogFragment fragment;
    
    SubmitEvaluationClickListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
       
        // 处理评价事务
        
        if (fragment.loadingDialog == null) {
            // Created once per fragment and reused, so repeated submits show the same progress
            // dialog.
            fragment.loadingDialog = LightProgressDialog.create(fragment.getActivity());
        }
        fragment.loadingDialog.show();
        EvaluateBuyerReq reqBean = new EvaluateBuyerReq();
        fragment.ratingBar.getRating();
        reqBean.setOrderId(fragment.getArguments().getLong(CommentDialogFragment.ORDER_ID_EXTRA_KEY));
        // The cast truncates a fractional rating, so 3.5 stars is sent as score 3.
        reqBean.setScore((int)fragment.ratingBar.getRating());
        ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/seller/logistics/evaluateBuyer.do", reqBean, new EvaluateBuyerCallback(this,
                BaseResp.class));
    }
}
