/*
 * Handles the reply asking how many times the user has bought this goods, used for special goods.
 * A missing count is treated as a failure. A positive count shows the goods and the bought-once
 * notice. A zero count shows the goods, and in silent mode it also starts the immediate
 * add-to-cart.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountResp;

final class ProductBuyedCountCallback extends ReportingJsonHandler {
  final GoodsDetailActivity activity;

  /**
   * The class is passed to ReportingJsonHandler as the reply type; it must be
   * GetProductBuyedCountResp because onResponse casts to it.
   */
  ProductBuyedCountCallback(GoodsDetailActivity activity, Class clazz, boolean isSilent) {
    super(clazz);
    this.activity = activity;
    // Silent mode keeps the no-network view hidden on failure and turns a zero count into an
    // immediate purchase.
    silent = isSilent;
  }

  final boolean silent;

  @Override
  public final void onResponse(BaseResp base) {
    GetProductBuyedCountResp resp = (GetProductBuyedCountResp) base;
    // A null count takes the failure path: the no-network view appears unless silent, and the
    // merge-failed text is shown.
    if (resp.getCount() == null) {
      if (!silent) {
        activity.showNoNetwork();
      }
      ToastUtil.show(activity, activity.getString(R.string.str_merge_cart_failed),
          2000);
    } else if (resp.getCount().intValue() > 0) {
      activity.showGoodsInfo();
      activity.showSpecialBoughtOnce();
    } else {
      activity.showGoodsInfo();
      // Only silent calls buy right away; ProductIntroductionResponseHandler calls with silent
      // false, so an introduction load never buys by itself.
      if (silent) {
        activity.addCartImmediately(false);
      }
    }
    activity.loadingDialog.dismiss();
  }

  @Override
  public final void onErrorMessage(String msg) {
    activity.loadingDialog.dismiss();
    if (!silent) {
      activity.showNoNetwork();
    }
    ToastUtil.show(activity, activity.getString(R.string.str_merge_cart_failed),
        2000);
  }
}
