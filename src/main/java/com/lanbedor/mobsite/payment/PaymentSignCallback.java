/*
 * Handles the sign endpoint's reply for PaymentLauncher. On success it adds the returned signature
 * to the waiting intent and passes the intent on; on error it shows a toast and notifies the
 * optional failure listener. Both paths dismiss the progress dialog if it is showing.
 */
package com.lanbedor.mobsite.payment;

import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.payment.PaymentBaseResp;

final class PaymentSignCallback extends ReportingJsonHandler {

    final LightProgressDialog progressDialog;
    final Intent intent;
    final PaymentResultListener listener;
    final Context context;
    /** Told when signing fails; null when the caller has no failure path. */
    final PaymentLauncher.OnPayListener failureListener;

    PaymentSignCallback(Class clazz, LightProgressDialog progressDialog, Intent intent, PaymentResultListener listener, Context context, PaymentLauncher.OnPayListener failureListener) {
        super(clazz);
        this.progressDialog = progressDialog;
        this.intent = intent;
        this.listener = listener;
        this.context = context;
        this.failureListener = failureListener;
    }

    @Override
    public final void onResponse(BaseResp response) {
        // The cast relies on PaymentLauncher passing PaymentBaseResp as the response class.
        PaymentBaseResp signResp = (PaymentBaseResp) response;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Writes into the intent PaymentLauncher built, so the listener receives all original
        // extras plus key_SIGN.
        intent.putExtra("key_SIGN", signResp.getSignString());
        listener.onResult(intent);
    }

    @Override
    public final void onErrorMessage(String message) {
        // A null message falls back to a fixed network-error text.
        if (message != null) {
            ToastUtil.showToast(context, message);
        } else {
            ToastUtil.showToast(context, "网络异常，请检查你的网络设置");
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (failureListener != null) {
            failureListener.onPayFailed();
        }
    }
}
