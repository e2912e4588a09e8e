/*
 * Handles the sale-info reply used to decide how a purchase proceeds. When credit state is 1 and
 * shop credit state is 2, it starts the immediate add-to-cart. Otherwise it opens
 * CreditStateInfoActivity with the credit state and shop phone. Both routes first refuse when the
 * stored user id equals the seller id. Every path, including failure and exceptions, dismisses the
 * loading dialog.
 */
package com.lanbedor.mobsite;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CreditStateResponseHandler extends AsyncHttpResponseHandler {
  final GoodsDetailActivity activity;

  CreditStateResponseHandler(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onFailure(int code, Header headers[], byte responseBody[], Throwable error) {
    activity.loadingDialog.dismiss();
  }

  @Override
  public final void onSuccess(int code, Header headers[], byte responseBody[]) {
    try {
      String s = new String(responseBody, "UTF-8");
      if (code == 200) {
        // Only the sale info is taken from the reply; a null sale info leaves the activity
        // unchanged and just closes the dialog.
        ProductSaleInfo productSaleInfo = JSON.parseObject(s.toString(), GetProductSaleInfoResp.class).getProductSaleInfo();
        if (productSaleInfo != null) {
          activity.saleInfo = productSaleInfo;
          // Example: creditState 1 and shopCreditState 2 go to addCartImmediately(true);
          // creditState 0 with any shop state goes to the credit info screen.
          if (activity.saleInfo.getCreditState().intValue() == 1
              && activity.saleInfo.getShopCreditState().intValue() == 2) {
            // The stored user id is parsed as a Long; an empty or non-numeric value throws and
            // lands in the catch, which only dismisses the dialog.
            Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
            if (activity.sellerId.longValue() == userId.longValue()) {
              ToastUtil.show(activity, activity.getString(
                  R.string.goods_detail_buy_self_not_allowed),
                  2000);
              activity.loadingDialog.dismiss();
              return;
            }
            // The true argument is passed through to the activity's immediate add-to-cart request.
            activity.addCartImmediately(true);
          } else {
            Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
            if (activity.sellerId.longValue() == userId.longValue()) {
              ToastUtil.show(activity, activity.getString(
                  R.string.goods_detail_buy_self_not_allowed),
                  2000);
              activity.loadingDialog.dismiss();
              return;
            }
            Intent intent = new Intent(activity, CreditStateInfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The credit info screen gets the buyer credit state and the shop contact mobile from
            // the already loaded introduction.
            intent.putExtra("CreditStateInfoActivity.extra.key.credit_auth_state",
                activity.saleInfo.getCreditState());
            intent.putExtra("CreditStateInfoActivity.extra.key.shop_phone",
                activity.introduction.getContactMobile());
            activity.startActivity(intent);
          }
        }
      }
      // Reached after the credit screen starts, after addCartImmediately, or for non-200 replies.
      activity.loadingDialog.dismiss();
    } catch (Exception e) {
      activity.loadingDialog.dismiss();
    }
  }
}
