/*
 * Handles the reply to the cart-merge request made after registration. Success clears the locally
 * stored cart products through BaseApplication. Failure shows one of two toasts.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class RegisterMergeCartResponseHandler extends AsyncHttpResponseHandler
{

	final RegisterActivity activity;

	RegisterMergeCartResponseHandler(RegisterActivity activity)
	{
		super();
		this.activity=activity;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody)
	{
		BaseApplication.clearLocalCartProducts();
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable throwable)
    {
        // A status of 0 with null headers counts as no response arriving. That case, or no
        // available network, takes the else branch; otherwise the merge-failed string shows for
        // 2000 ms.
        if ((statusCode != 0 || headers != null) && NetworkUtil.isNetworkAvailable())
        {
            ToastUtil.show(activity,activity.getString(R.string.str_merge_cart_failed), 2000);
        }
        else
        {
            AppUtils.showLongToast("\u65E0\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u672C\u5730\u7F51\u7EDC");
        }
    }
}
