/*
 * Receives the Alipay result string posted by AlipayPayTask, parses it with AliPayResult and
 * reacts to its resultStatus on the handler's thread.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.pay.model.AliPayResult;

final class AlipayResultHandler extends Handler {

	final DiliPayActivity activity;
	
	public AlipayResultHandler(DiliPayActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message msg) {
        // Only what 268435456, the value AlipayPayTask sends, is handled; any other message falls
        // to default and is ignored.
        switch (msg.what) {
            case 268435456:
                AliPayResult payResult = new AliPayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();

                // Status 9000 shows a success toast and then calls queryPayResult to check the
                // payment with the server. Status 6001 shows only a cancel toast, with no retry
                // page. Status 8000 gets a "confirming" toast and any other status a "failed"
                // toast, and both then open the retry-failed page with no message.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show(activity.activity, "支付成功");
                    activity.queryPayResult();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.show(activity.activity, "用户取消支付宝支付");
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    DiliPayActivity.showRetryFailedPage(activity, null);
                }
                return;

            default:
                break;
        }
    }
}
