/*
 * Handles the reply to the refund detail request and copies it into a
 * MyApplyDrawbackDetailFragment. On success it stops if the activity is gone or finishing, removes
 * the loading view, and parses the body as UTF-8 JSON. Only for status 200 does it map the JSON
 * with fastjson to GetRefundDetailResp. A reply with an order fills the status, appeal, refund,
 * order, seller, payment and product views and stores the refund id, seller mobile and appeal
 * images in the fragment; a reply without an order shows the empty view. Any exception on the way
 * shows the empty view, and a transport failure shows the no-network view with the fragment's
 * retry listener.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.adapter.AppealPicAdapter;
import com.lanbedor.mobsite.adapter.OrderProductAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.DateUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderRefundStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundDetailResp;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrderDetail;
import com.dradelio.mobsite.getway.domain.protocol.order.model.RefundAppeal;
import com.loopj.android.http.AsyncHttpResponseHandler;

import android.text.Html;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

final class RefundDetailHandler extends AsyncHttpResponseHandler {
    final MyApplyDrawbackDetailFragment fragment;

    RefundDetailHandler(MyApplyDrawbackDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headerArray, byte[] bytes) {
        try {
            // The reply arrives asynchronously, so the hosting activity may already be gone or
            // finishing. In that case nothing is touched, not even the loading view.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            fragment.removeLoadingView();
            // A body that is not valid JSON throws here. The catch below then shows the empty
            // view.
            JSONObject replyJson = new JSONObject(new String(bytes, "UTF-8"));
            // Any other success status leaves the screen blank: the loading view is gone and no
            // message is shown.
            if (statusCode == 200) {
                GetRefundDetailResp resp = JSON.parseObject(replyJson.toString(),
                        GetRefundDetailResp.class);
                // A null mapping result only shows a short toast; neither the empty view nor the
                // error view appears.
                if (resp == null) {
                    Toast.makeText(BaseApplication.getAppContext(), "响应为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                RefundOrderDetail order = resp.getRefundOrderDetail();
                if (order != null) {
                    // 保留refunderId
                    fragment.refundId = order.getRefundId();
                    fragment.sellerMobile = order.getSellerMobile();
                    fragment.statusView.setText(
                            Html.fromHtml("<b>状态：" + order.getStateName() + "</b>"));
                    fragment.tipView.setText(order.getStateDesc());

                    RefundAppeal refundAppeal = order.getRefundAppeal();
                    // The appeal block, with its result, actual amount, handling comment and
                    // pictures, is shown only when the order carries an appeal.
                    if (refundAppeal == null) {
                        fragment.appealLayout.setVisibility(View.GONE);
                    } else {
                        fragment.appealLayout.setVisibility(
                                View.VISIBLE);

                        // The state decides which appeal rows are visible. Processing hides both
                        // the actual amount and the comment, success shows both, and failure shows
                        // only the comment. Any other state leaves their visibility as it was.
                        OrderRefundStateEnum nums = OrderRefundStateEnum
                                .getEnumByState(order.getState());
                        switch (nums) {
                        case STATE_PROCESSING:
                            fragment.realDrawbackAmountView.setVisibility(
                                    View.GONE);
                            fragment.handleDescView.setVisibility(
                                    View.GONE);
                            break;
                        case STATE_APPLY_SUCCESS:
                            fragment.realDrawbackAmountView.setVisibility(
                                    View.VISIBLE);
                            fragment.handleDescView.setVisibility(
                                    View.VISIBLE);
                            break;
                        case STATE_APPLY_FAILED:
                            fragment.realDrawbackAmountView.setVisibility(
                                    View.GONE);
                            fragment.handleDescView.setVisibility(
                                    View.VISIBLE);
                            break;
                        default:

                        }

                        fragment.appealInfoView.setContentText(
                                refundAppeal.getAppealContent());
                        fragment.appealImages = refundAppeal.getAppealImgs();
                        // The grid only gets an adapter for a non-empty list. An appeal without
                        // pictures therefore keeps whatever adapter an earlier reply set, or none.
                        if (fragment.appealImages != null
                                && fragment.appealImages.size() > 0) {
                            fragment.appealPicGrid.setAdapter(
                                    new AppealPicAdapter(fragment.appealImages,
                                            fragment.getActivity()));
                        }
                        fragment.handleResultView.setContentText(
                                order.getStateName());
                        // The value goes to centsToYuan as a string. When that returns null, the
                        // view keeps its previous text, and the same rule applies to the two
                        // amounts below.
                        String price = AppUtils.centsToYuan(String.valueOf(refundAppeal.getRealAppealPrice()));
                        if (price != null) {
                            fragment.realDrawbackAmountView
                                    .setContentText(price);
                        }
                        fragment.handleDescView.setContentText(
                                refundAppeal.getProcessComment());
                    }

                    // Concatenating with an empty string turns the id into text whatever its
                    // numeric type.
                    fragment.drawbackCodeView.setContentText(
                            "" + order.getRefundId());
                    fragment.drawbackReasonView.setContentText(
                            order.getRefundReason());
                    String amount = AppUtils.centsToYuan(String.valueOf(order.getRefundAmount()));
                    if (amount != null) {
                        fragment.drawbackAmountView.setContentText(amount);
                    }
                    fragment.drawbackDescView.setContentText(order.getRemark());
                    fragment.orderCodeView.setContentText("" + order.getOrderId());
                    String orderAmount = AppUtils.centsToYuan(String.valueOf(order.getRealPayAmount()));
                    if (orderAmount != null) {
                        fragment.orderAmountView.setContentText(orderAmount);
                    }

                    // Name and mobile are joined by three spaces, so a null mobile appears here as
                    // the text "null". The separate mobile view is set only when a mobile exists.
                    fragment.sellerNameView
                            .setContentText(order.getSellerName() + "   " + order.getSellerMobile());
                    if (order.getSellerMobile() != null) {
                        fragment.sellerMobileView.setContentText(order.getSellerMobile());
                    }
                    fragment.payTimeView.setContentText(DateUtils.formatDateTime(order.getPayTime().longValue()));
                    // Only the offline pay type value shows the offline-payment text; every other
                    // value is shown as online payment.
                    if (order.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_OFFLINE
                            .getValue()) {
                        fragment.payTypeView.setContentText("线下付款");
                    } else {
                        fragment.payTypeView.setContentText(Html.fromHtml("在线支付"));
                    }
                    fragment.shopNameView.setText(order.getShopName());

                    // The bottom bar holding the handle button appears only when the appeal flag
                    // equals APPEAL_ENABLE_YES. A null flag hides it.
                    if (order.getAppealEnable() != null && order.getAppealEnable() == RefundOrder.APPEAL_ENABLE_YES) {
                        fragment.bottomBarView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.bottomBarView.setVisibility(View.GONE);
                    }

                    List<OrderProduct> products = order.getOrderProducts();
                    // As with the pictures, a null or empty product list leaves the list's adapter
                    // unchanged.
                    if (products != null && products.size() > 0) {
                        OrderProductAdapter adapter = new OrderProductAdapter(fragment.getActivity(), products);
                        fragment.productListView.setAdapter(adapter);
                    }
                } else {
                    fragment.showEmpty(fragment.container);
                }
            }
        } catch (Exception ex) {
            // Views already filled before the exception keep their new text, but the empty view is
            // shown over them.
            ex.printStackTrace();
            fragment.showEmpty(fragment.container);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The no-network view offers the fragment's retry listener, which resends the stored
        // request through loadDetail.
        fragment.showNoNetwork(fragment.container, fragment.clickListener);
    }

}
