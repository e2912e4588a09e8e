/*
 * Handles the reply to the immediate-buy request that GoodsDetailActivity sends. A successful
 * reply opens OrderConfirmActivity with the raw JSON. A rejected reply shows the server message
 * and resets the purchase dialog. On most success paths, items saved in the local cart are then
 * posted to the merge endpoint, and MergeCartResponseHandler reads the activity back through this
 * handler.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddCartImmediatelyResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.MargeCartReq;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

final class AddCartImmediatelyResponseHandler extends AsyncHttpResponseHandler {
  final GoodsDetailActivity activity;

  AddCartImmediatelyResponseHandler(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
      Throwable error) {
    // The OK button and loading dialog are restored before any branch, so every failure path
    // leaves the dialog usable again.
    activity.okButton.setEnabled(true);
    activity.loadingDialog.dismiss();
    // && binds tighter than ||, so this reads as (status 0 with no headers) or no network
    // available; either case shows the no-network toast instead of a server error.
    if (statusCode == 0 && headers == null || !NetworkUtil.isNetworkAvailable()) {
      AppUtils.showLongToast("无网络，请检查您的本地网络");
      return;
    }
    // Status 300 shows the merge-failed text; every other failure status shows the buy-now-failed
    // text.
    if (statusCode == 300) {
      ToastUtil.show(activity, activity.getString(R.string.str_merge_cart_failed),
          2000);
    } else {
      ToastUtil.show(activity, activity.getString(R.string.str_buy_now_failed), 2000);
    }
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    activity.okButton.setEnabled(true);
    activity.loadingDialog.dismiss();
    try {
      String json = new String(responseBody, "UTF-8");
      // Only 200 is parsed; any other success status skips straight to the cart merge.
      if (statusCode == 200) {
        AddCartImmediatelyResp buyResp = JSON.parseObject(json.toString(), AddCartImmediatelyResp.class);
        // A non-success result code returns early, so the local cart merge below is skipped for a
        // rejected purchase.
        if (buyResp.getCode().intValue() != ResultCode.SUCCESS) {
          ToastUtil.show(activity, buyResp.getMsg(), 2000);
          activity.clearSkuSelection();
          activity.purchaseDialog.cancel();
          return;
        }
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        // The confirm screen receives the whole response string, not the parsed object, under the
        // key "ConfirmCartResp".
        intent.putExtra("ConfirmCartResp", json);
        intent.putExtra("is_specail",
            activity.introduction.getHasSpecial());
        activity.startActivity(intent);
      }
    } catch (Exception e) {
      // A decode or parse failure is only printed; control still falls through to the merge and
      // dialog reset.
      e.printStackTrace();
    }

    /* 执行请求的合并操作 */
    List<AddCartProduct> list = BaseApplication.getLocalCartProducts();
    // The merge is posted only when the locally stored cart has items; MergeCartResponseHandler
    // clears them on success.
    if (list.size() > 0) {
      MargeCartReq margeCartReq = new MargeCartReq();
      margeCartReq.setCartProducts(list);
      ApiClient.postJson(activity, "/mobsiteApp/cart/margeCart.do", margeCartReq,
          new MergeCartResponseHandler(this));
    }
    activity.clearSkuSelection();
    activity.purchaseDialog.cancel();
  }
}
