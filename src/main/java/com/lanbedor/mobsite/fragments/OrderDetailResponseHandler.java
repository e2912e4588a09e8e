/*
 * Turns the order-detail response for HelpPurchaseOrderDetailFragment into its on-screen state,
 * writing straight into the fragment's view and data fields. LoadOrderDetailTask posts the request
 * with this handler, and the error state wires its retry button to OrderDetailRetryClickListener,
 * which builds the same request. Both callbacks first dismiss the loading dialog the task showed.
 * On success the order is stored in fragment.orderDetail and its numeric state picks which action
 * buttons and price rows appear; then the item list, status, consignee, memo and button listeners
 * are filled in. A failed request or a non-success result code hides the detail and button areas
 * and shows the blank retry view.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.OrderAdapter;
import com.lanbedor.mobsite.adapter.QuotePriceAdapter;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.GetAgentOrderDetailResp;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <B>说明：</B>采购单详情网络请求<br>
 */
final class OrderDetailResponseHandler extends AsyncHttpResponseHandler {
    
    /** 外部类对象 */
    final HelpPurchaseOrderDetailFragment fragment;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param fragment
     *            外部类对象 
     */
    OrderDetailResponseHandler(HelpPurchaseOrderDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    /**
     * A transport failure of any kind ends in the blank error view; each call sets a new retry
     * listener on the blank action button, replacing the previous one.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Expects loadingDialog to have been created before the request was posted, as
        // LoadOrderDetailTask does.
        fragment.loadingDialog.dismiss();
        // Hiding detailLayout and buttonsView before showing blankView keeps only the error state
        // on screen.
        fragment.detailLayout.setVisibility(View.GONE);
        fragment.buttonsView.setVisibility(View.GONE);
        //设置空状态
        fragment.blankIcon.setImageResource(R.drawable.common_fail);
        fragment.blankTipText.setText(R.string.seller_tip_neterror);
        fragment.blankActionButton.setText("立即重试");
        fragment.blankActionButton.setOnClickListener(new OrderDetailRetryClickListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissing first means the dialog closes even when the body fails to parse or the status
        // is not 200.
        fragment.loadingDialog.dismiss();
        try {
            // The body is decoded as UTF-8 and read by org.json; a body that is not a JSON object
            // throws JSONException, which is caught at the end and leaves the page's views as they
            // were.
            String response = new String(responseBody, "UTF-8");
            JSONObject result = new JSONObject(response);
            // Only status 200 is processed; any other success status leaves the views unchanged.
            if (statusCode == HttpStatus.SC_OK) {
                // The org.json object is written back to text and mapped by fastjson onto the
                // typed response.
                GetAgentOrderDetailResp resp = JSON.parseObject(result.toString(), GetAgentOrderDetailResp.class);
                // A missing response or any code other than SUCCESS falls to the error branch
                // below.
                if (null != resp && resp.getCode() == ResultCode.SUCCESS) {
                    // On success the detail and button areas come back and the blank view is
                    // hidden, undoing an earlier error state.
                    fragment.detailLayout.setVisibility(View.VISIBLE);
                    fragment.buttonsView.setVisibility(View.VISIBLE);
                    fragment.blankView.setVisibility(View.GONE);

                    // The order is kept in fragment.orderDetail, and the same object is passed to
                    // the five button listeners created further down.
                    fragment.orderDetail = resp.getOrderDetail();
                    BaseAgentOrder order = fragment.orderDetail;
                    // A null state skips the switch and the list, goods-price and carriage
                    // handling after it, so those views keep their earlier visibility; status,
                    // consignee and memo are still filled.
                    if (order.getOrderState() != null) {
                        // Each case sets only the views it names, and the rest keep the visibility
                        // they had from the layout or an earlier load. For example, state 50
                        // leaves cancelApplyButton and payButton as they were, and unlisted states
                        // change nothing here.
                        switch (order.getOrderState()) {
                            case 5:
                                fragment.priceDetailViewOne.setVisibility(View.GONE);
                                fragment.priceDetailViewTwo.setVisibility(View.GONE);
                                fragment.priceView.setVisibility(View.GONE);
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.cancelApplyButton.setVisibility(View.VISIBLE);
                                break;
                            case 10:
                                fragment.priceView.setVisibility(View.VISIBLE);
                                // The pay button is shown and recolored only when payType is 10,
                                // the value labeled online payment further down; with another pay
                                // type it keeps its previous visibility.
                                if (10 == order.getPayType()) {
                                    fragment.payButton.setVisibility(View.VISIBLE);
                                    fragment.payButton.setBackgroundColor(fragment.activity.getResources().getColor(R.color.register_auth_color));
                                    fragment.payButton.setTextColor(fragment.activity.getResources().getColor(R.color.white));
                                }
                                fragment.cancelApplyButton.setVisibility(View.VISIBLE);
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                break;
                            // States 30 and 45 hide the cancel button, show the contact button and
                            // let refundFlag decide the refund button; 30 also hides pay, and 45
                            // also shows confirm-receive.
                            case 30:
                                fragment.cancelApplyButton.setVisibility(View.GONE);
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.payButton.setVisibility(View.GONE);
                                if (order.isRefundFlag() == true) {
                                    fragment.applyRefundButton.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.applyRefundButton.setVisibility(View.GONE);
                                }
                                break;
                            case 45:
                                fragment.cancelApplyButton.setVisibility(View.GONE);
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.confirmReceiveButton.setVisibility(View.VISIBLE);
                                if (order.isRefundFlag() == true) {
                                    fragment.applyRefundButton.setVisibility(View.VISIBLE);
                                } else {
                                    fragment.applyRefundButton.setVisibility(View.GONE);
                                }
                                break;
                            case 50:
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.confirmReceiveButton.setVisibility(View.GONE);
                                fragment.applyRefundButton.setVisibility(View.GONE);
                                break;
                            // States 60, 70 and 110 share this branch. A null or zero total hides
                            // every price row, while any other total shows priceView and fills the
                            // agent amount, goods total, postage and grand total rows.
                            case 60:
                            case 70:
                            case 110:
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.cancelApplyButton.setVisibility(View.GONE);
                                if (order.getTotalAmount() == null || order.getTotalAmount() == 0) {
                                    fragment.priceView.setVisibility(View.GONE);
                                    fragment.priceDetailViewOne.setVisibility(View.GONE);
                                    fragment.priceDetailViewTwo.setVisibility(View.GONE);

                                    fragment.payAllMoneyView.setVisibility(View.GONE);
                                } else {
                                    fragment.priceView.setVisibility(View.VISIBLE);
                                    // A formatting error is printed and swallowed; rows set before
                                    // it keep their new text, and payAllMoneyView keeps its
                                    // previous visibility.
                                    try {
                                        fragment.agentAmountView.setText(MoneyUtils.formatYuan(order.getAgentAmount()) + "元");
                                        fragment.goodsTotalPriceView.setText(MoneyUtils.formatYuan(order.getProductsTotalPrice()) + "元");
                                        fragment.goodsCarriageView.setText(MoneyUtils.formatYuan(order.getPostage()) + "元");
                                        fragment.payAllMoneyView.setText("费用合计：" + MoneyUtils.formatYuan(order.getTotalAmount()) + "元"); //合计
                                        fragment.payAllMoneyView.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 80:
                                fragment.contactShopButton.setVisibility(View.VISIBLE);
                                fragment.applyRefundButton.setVisibility(View.GONE);
                                fragment.confirmReceiveButton.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }

                        // The list area is decided after the switch, and service items win over
                        // products when both lists have entries.
                        List<Order> goodsList = order.getProducts();
                        List<AgentOrderProduct> servicesList = order.getAgentOrderItems();
                        // For states 5 and 110 the price rows always end hidden, overriding what
                        // the switch showed for 110 with a non-zero total; if neither list has
                        // entries, the list adapter and quoteView stay as before.
                        if (order.getOrderState() == 5 || order.getOrderState() == 110) {
                            if (servicesList != null && servicesList.size() > 0) {
                                fragment.quoteView.setVisibility(View.VISIBLE);
                                fragment.shopServicesList.setAdapter(new QuotePriceAdapter(fragment.activity, servicesList, false));
                            } else if (goodsList != null && goodsList.size() > 0) {
                                fragment.shopServicesList.setAdapter(new OrderAdapter(fragment.activity, goodsList));
                                fragment.quoteView.setVisibility(View.GONE);
                            }
                            fragment.priceView.setVisibility(View.GONE);
                            fragment.priceDetailViewOne.setVisibility(View.GONE);
                            fragment.priceDetailViewTwo.setVisibility(View.GONE);

                            fragment.payAllMoneyView.setVisibility(View.GONE);
                        } else {
                            // Here the third QuotePriceAdapter argument is true exactly when
                            // totalAmount is non-null and non-zero. A total of 1200 gives true and
                            // a null or 0 total gives false, while states 5 and 110 above always
                            // pass false.
                            if (servicesList != null && servicesList.size() > 0) {
                                if (order.getTotalAmount() == null || order.getTotalAmount() == 0) {
                                    fragment.quoteView.setVisibility(View.VISIBLE);
                                    fragment.shopServicesList.setAdapter(new QuotePriceAdapter(fragment.activity, servicesList, false));
                                } else {
                                    fragment.quoteView.setVisibility(View.VISIBLE);
                                    fragment.shopServicesList.setAdapter(new QuotePriceAdapter(fragment.activity, servicesList, true));
                                }
                            } else if (goodsList != null && goodsList.size() > 0) {
                                fragment.shopServicesList.setAdapter(new OrderAdapter(fragment.activity, goodsList));
                                fragment.quoteView.setVisibility(View.GONE);
                            } else {
                                fragment.quoteView.setVisibility(View.GONE);
                                fragment.priceDetailViewOne.setVisibility(View.GONE);
                                fragment.priceDetailViewTwo.setVisibility(View.GONE);

                                fragment.quoteLineOne.setVisibility(View.GONE);
                                fragment.quoteLineTwo.setVisibility(View.GONE);
                            }

                            // States 60 and 70 are left out because the switch already set their
                            // price rows from the total; every other state reaching here shows
                            // priceView and fills the fee rows whatever the total.
                            if (order.getOrderState() != 60 && order.getOrderState() != 70) {
                                fragment.priceView.setVisibility(View.VISIBLE);
                                try {
                                    fragment.agentAmountView.setText(MoneyUtils.formatYuan(order.getAgentAmount()) + "元");
                                    fragment.goodsTotalPriceView.setText(MoneyUtils.formatYuan(order.getProductsTotalPrice()) + "元");
                                    fragment.goodsCarriageView.setText(MoneyUtils.formatYuan(order.getPostage()) + "元");
                                    fragment.payAllMoneyView.setText("费用合计：" + MoneyUtils.formatYuan(order.getTotalAmount()) + "元"); //合计
                                    fragment.payAllMoneyView.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        //商品
                        if (goodsList != null && goodsList.size() > 0) {
                            // With products present, the separate goods price row is hidden;
                            // without them it is shown, and the carriage row shown here is then
                            // reset by the logistics flag check just below.
                            fragment.goodsPriceView.setVisibility(View.GONE);
                        } else {
                            fragment.goodsPriceView.setVisibility(View.VISIBLE);
                            fragment.carriageView.setVisibility(View.VISIBLE);
                        }
                        // The logistics flag is applied last, so it alone decides the final
                        // visibility of the carriage row and its divider.
                        if (PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC == order.getLogisticsFlag()) { //需要配送
                            fragment.carriageView.setVisibility(View.VISIBLE);
                            fragment.carriageLine.setVisibility(View.VISIBLE);
                        } else { //不需要配送时
                            fragment.carriageView.setVisibility(View.GONE);
                            fragment.carriageLine.setVisibility(View.GONE);
                        }
                    }
                    // From here on the fields are filled even when the order state is null.
                    fragment.statusView.setText("状态：" + order.getStateName());
                    if (order.getOrderDescribe() != null && !"".endsWith(order.getOrderDescribe())) {
                        fragment.statusDescView.setText(order.getOrderDescribe());
                        fragment.statusDescView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.statusDescView.setVisibility(View.GONE);
                    }
                    List<AgentService> agentServices = order.getAgentServices();
                    // Service names are joined with the 、 mark, and the final mark is dropped when
                    // the text is set. So names A and B give A、B, and a null or empty list gives
                    // an empty string.
                    StringBuilder sb = new StringBuilder();
                    if (agentServices != null && agentServices.size() > 0) {
                        for (AgentService s : agentServices) {
                            sb.append(s.getName()).append("、");
                        }
                    }
                    fragment.shopNameView.setContentText(order.getShopName());
                    //去掉末尾的分隔符
                    fragment.serviceView.setContentText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                    fragment.orderIdView.setContentText(String.valueOf(order.getOrderId()));
                    fragment.orderTimeView.setContentText(order.getSubmitDate());
                    fragment.fixTimeView.setContentText(order.getReservationTime());
                    // Only payType 10 is labeled online payment; any other value shows offline
                    // payment.
                    if (order.getPayType() == 10) {
                        fragment.payTypeView.setContentText("在线支付");
                    } else {
                        fragment.payTypeView.setContentText("线下付款");
                    }

                    // Name and mobile share one line, joined by a space, shown when either is
                    // non-null; the address line is handled on its own.
                    ConsigneeInfo consigneeInfo = order.getConsigneeInfo();
                    if (consigneeInfo.getMobile() != null || consigneeInfo.getName() != null) {
                        fragment.contactNameView.setText(consigneeInfo.getName() + " " + consigneeInfo.getMobile());
                        fragment.contactNameView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.contactNameView.setVisibility(View.GONE);
                    }
                    if (consigneeInfo.getStreetAddress() != null) {
                        fragment.contactAddressView.setText(consigneeInfo.getStreetAddress());
                        fragment.contactAddressView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.contactAddressView.setVisibility(View.GONE);
                    }
                    // The contact block and its two dividers are hidden only when name, mobile and
                    // address are all null.
                    if (consigneeInfo.getMobile() == null && consigneeInfo.getName() == null && consigneeInfo.getStreetAddress() == null) {
                        fragment.contactInfoView.setVisibility(View.GONE);
                        fragment.contactLineOne.setVisibility(View.GONE);
                        fragment.contactLineTwo.setVisibility(View.GONE);
                    } else {
                        fragment.contactInfoView.setVisibility(View.VISIBLE);
                        fragment.contactLineOne.setVisibility(View.VISIBLE);
                        fragment.contactLineTwo.setVisibility(View.VISIBLE);
                    }
                    //留言
                    if (order.getBuyerMemo() != null && !"".equals(order.getBuyerMemo())) {
                        // The memo block and both dividers appear only for a non-null, non-empty
                        // memo.
                        fragment.leaveMsgLineOne.setVisibility(View.VISIBLE);
                        fragment.leaveMsgLineTwo.setVisibility(View.VISIBLE);
                        fragment.leaveMsgView.setVisibility(View.VISIBLE);
                        fragment.leaveMsgText.setText(order.getBuyerMemo());
                    } else {
                        fragment.leaveMsgView.setVisibility(View.GONE);
                        fragment.leaveMsgLineOne.setVisibility(View.GONE);
                        fragment.leaveMsgLineTwo.setVisibility(View.GONE);
                    }

                    // Listeners are created again on every successful load, so each captures the
                    // order just received; hidden buttons receive them as well.
                    fragment.cancelApplyButton.setOnClickListener(new CancelApplyClickListener(fragment, order));
                    fragment.contactShopButton.setOnClickListener(new ContactShopClickListener(fragment, order));
                    fragment.payButton.setOnClickListener(new PayClickListener(fragment, order));
                    fragment.applyRefundButton.setOnClickListener(new ApplyRefundClickListener(fragment, order));
                    fragment.confirmReceiveButton.setOnClickListener(new ConfirmReceiveClickListener(fragment, order));

                    // The button bar is hidden only when the pay, contact, cancel and refund
                    // buttons are all gone; confirmReceiveButton is not part of this test.
                    if (fragment.payButton.getVisibility() == View.GONE
                        && fragment.contactShopButton.getVisibility() == View.GONE
                        && fragment.cancelApplyButton.getVisibility() == View.GONE
                        && fragment.applyRefundButton.getVisibility() == View.GONE) {
                        //如果按钮都不显示则隐藏按钮区域
                        fragment.buttonsView.setVisibility(View.GONE);
                    } else {
                        fragment.buttonsView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A server message, when present, is toasted before the same error view that
                    // onFailure builds is shown.
                    if (resp.getMsg() != null) {
                        AppUtils.showToast(resp.getMsg());
                    }
                    fragment.detailLayout.setVisibility(View.GONE);
                    fragment.buttonsView.setVisibility(View.GONE);
                    //设置空状态
                    fragment.blankIcon.setImageResource(R.drawable.common_fail);
                    fragment.blankTipText.setText(R.string.seller_tip_neterror);
                    fragment.blankActionButton.setText("立即重试");
                    fragment.blankActionButton.setOnClickListener(new OrderDetailRetryClickListener(fragment));
                    fragment.blankView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
