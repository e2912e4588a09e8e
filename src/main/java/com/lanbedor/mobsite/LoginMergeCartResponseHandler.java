/*
 * Response handler for the merge-cart request sent during login, shown toasts aside it only ends
 * LoginActivity.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class LoginMergeCartResponseHandler
        extends AsyncHttpResponseHandler {
    final LoginActivity activity;

    LoginMergeCartResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the activity even on failure, after telling the user why. Only success runs
     * clearLocalCartProducts.
     */
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Status 0 with null headers, or no available network, is reported as no network; any
        // other failure shows the merge-failed string for 2000 ms.
        if ((statusCode == 0 && headers == null) || !NetworkUtil.isNetworkAvailable()) {
            AppUtils.showLongToast("无网络，请检查您的本地网络");
        } else {
            ToastUtil.show(activity, activity.getString(R.string.str_merge_cart_failed), 2000);
        }
        activity.finish();
    }

    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Local cart products are cleared only in this success callback, so a failed merge leaves
        // them in place.
        BaseApplication.clearLocalCartProducts();
        activity.finish();
    }
}
