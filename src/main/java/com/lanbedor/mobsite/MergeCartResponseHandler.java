/*
 * Handles the reply to the local cart merge started by AddCartImmediatelyResponseHandler, reaching
 * the activity through that handler's field.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class MergeCartResponseHandler extends AsyncHttpResponseHandler {
  final AddCartImmediatelyResponseHandler addCartHandler;

  MergeCartResponseHandler(AddCartImmediatelyResponseHandler addcartresponsehandler) {
    this.addCartHandler = addcartresponsehandler;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] resposeBody, Throwable error) {
    // && binds tighter than ||: status 0 with no headers, or no network, shows the no-network
    // toast; other failures show the merge-failed text.
    if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
      AppUtils.showLongToast("无网络，请检查您的本地网络");
      return;
    }
    ToastUtil.show(addCartHandler.activity, addCartHandler.activity.getString(R.string.str_merge_cart_failed), 2000);
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] resposeBody) {
    // The local cart is cleared only on success, so after a failure the items stay and are merged
    // again on the next immediate buy.
    BaseApplication.clearLocalCartProducts();
  }
}
