/*
 * Reacts to a chosen payment type. It stores the choice in the activity's selectedCount, shows the
 * progress dialog, sets the matching pay type on the pending submit request and posts that
 * request. SubmitSpotOrderResponseHandler then dismisses the dialog and branches on the same
 * stored choice, so selectedCount must be set before the post.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.PayTypeListener;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

final class ScanGoodsPayTypeCallback implements PayTypeListener {

  final ScanGoodsListActivity activity;

  ScanGoodsPayTypeCallback(ScanGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPayTypeSelected(int payType) {
    activity.selectedCount = payType;
    activity.progressDialog.show();
    // 1 maps to online and 2 to offline; any other value, 3 included, maps to credit.
    if (activity.selectedCount == 1) {
      activity.submitOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue());
    } else if (activity.selectedCount == 2) {
      activity.submitOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());
    } else {
      activity.submitOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue());
    }

    ApiClient.postJson(activity, "/mobsiteApp/order/submitSpotOrder.do", activity.submitOrderReq,
        new SubmitSpotOrderResponseHandler(this));
  }
}
