/*
 * Draws the refund detail page of HelpPurchaseDrawbackDetailFragment from the HTTP reply to a
 * refund detail request. On a failure, an unparsable body or a reply that maps to no
 * GetRefundDetailResp, it hides the detail and button areas and shows a blank page whose button
 * retries the request. Otherwise it writes straight into the fragment's view fields in a fixed
 * order: item list, state buttons, price rows, appeal texts, refund and order fields, consignee,
 * buyer memo, and last the click listeners and the button bar. Only HTTP status 200 is drawn.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.mobsite.adapter.AppealPicAdapter;
import com.lanbedor.mobsite.adapter.OrderAdapter;
import com.lanbedor.mobsite.adapter.QuotePriceAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundDetailResp;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrderDetail;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * 网络请求处理
 *
 */
final class RefundDetailResponseHandler extends AsyncHttpResponseHandler
{
    /**
     * Views are drawn through this fragment.
     */
    final HelpPurchaseDrawbackDetailFragment fragment;

    RefundDetailResponseHandler(HelpPurchaseDrawbackDetailFragment refundDetailFragment)
    {
        fragment = refundDetailFragment;
    }

    /**
     * Shows the failure page: it dismisses the loading dialog, hides the detail and button bar,
     * and sets the blank view's image, tip text and retry button. The catch in onSuccess also
     * calls this, possibly after part of the detail was drawn. That content stays in detailLayout,
     * only hidden.
     */
    @Override
    public final void onFailure(int i, Header headers[], byte responseBody[], Throwable throwable)
    {
        fragment.loadingDialog.dismiss();
        fragment.detailLayout.setVisibility(View.GONE);
        fragment.buttonView.setVisibility(View.GONE);
        fragment.blankPicView.setImageResource(R.drawable.common_fail);
        fragment.blankTipText.setText(R.string.seller_tip_neterror);
        fragment.blankOpButton.setText("立即重试");
        // A new retry listener is set on each failure and replaces any earlier one on the same
        // button.
        fragment.blankOpButton.setOnClickListener(new DrawbackDetailRetryClickListener(fragment));
        fragment.blankView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(int i, Header headers[], byte responseBody[])
    {
        try{
	        // The reply is dropped, with the loading dialog still showing, if fragment.getActivity() is null
	        // or finishing.
	        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
	        {
	            return;
	        }
	        
	        // The dialog is dismissed before parsing, so every later path, including the retry
	        // page from the catch, runs with it closed.
	        fragment.loadingDialog.dismiss();
	        // The body is decoded as UTF-8 and checked as a JSON object. Malformed JSON throws, is
	        // caught at the end, and shows the retry page.
	        JSONObject returnData = new JSONObject(new String(responseBody,"UTF-8"));
			// Any other status that reaches here leaves the page as it was, with only the dialog
			// gone.
			if(i == 200)
	        {
			    // The org.json object only serves to check the body. Its text is parsed again by
			    // fastjson into the typed response.
			    GetRefundDetailResp refundDetailResp = JSON.parseObject(returnData.toString(), GetRefundDetailResp.class);
	            // A null result gets the same retry page that onFailure shows, drawn here directly
	            // because the dialog is already dismissed.
	            if(refundDetailResp == null)
	            {
	                fragment.detailLayout.setVisibility(View.GONE);
	                fragment.buttonView.setVisibility(View.GONE);
	                fragment.blankPicView.setImageResource(R.drawable.common_fail);
	                fragment.blankTipText.setText(R.string.seller_tip_neterror);
	                fragment.blankOpButton.setText("立即重试");
	                fragment.blankOpButton.setOnClickListener(new DrawbackDetailRetryClickListener(fragment));
	                fragment.blankView.setVisibility(View.VISIBLE);
	            } else
	            {
	                fragment.detailLayout.setVisibility(View.VISIBLE);
	                fragment.buttonView.setVisibility(View.VISIBLE);
	                fragment.blankView.setVisibility(View.GONE);
	                // refundOrderDetail and its agent order must be non-null. If either is
	                // missing, the NullPointerException goes to the outer catch and the retry page
	                // is shown.
	                RefundOrderDetail refundOrderDetail = refundDetailResp.getRefundOrderDetail();
	                BaseAgentOrder agentOrder = refundOrderDetail.getAgentOrder();
	                // With a null state, the item list, state buttons, price rows and carriage
	                // rows are all skipped, and drawing goes on with the appeal and order fields.
	                if(refundOrderDetail.getState() != null)
	                {
	                    List<Order> relItems = agentOrder.getProducts();
	                    List<AgentOrderProduct> agentOrderItems = agentOrder.getAgentOrderItems();
	                    // Quote items win over plain products: if both lists are non-empty, only
	                    // QuotePriceAdapter is used and quoteView is shown. If both are null or
	                    // empty, servicesList keeps any earlier adapter and quoteView is left as
	                    // it was.
	                    if(agentOrderItems != null && agentOrderItems.size() > 0)
	                    {
	                        fragment.quoteView.setVisibility(View.VISIBLE);
	                        fragment.servicesList.setAdapter(new QuotePriceAdapter(fragment.activity, agentOrderItems, true));
	                    } else
	                    if(relItems != null && relItems.size() > 0)
	                    {
	                        fragment.servicesList.setAdapter(new OrderAdapter(fragment.activity, relItems));
	                        fragment.quoteView.setVisibility(View.GONE);
	                    }
	                    // The Integer state is unboxed here, which is safe after the null check
	                    // above. Each case ends in break, so the default label placed before 20
	                    // does not change which case runs.
	                    switch(refundOrderDetail.getState())
	                    {
	                    case 80:
	                        fragment.refundLineOne.setVisibility(View.VISIBLE);
	                        fragment.refundLineTwo.setVisibility(View.VISIBLE);
	                        // In states 80, 70 and 30, getAppealEnable() must be non-null because
	                        // intValue() is called on it. These cases only ever show the appeal
	                        // button and never hide it.
	                        if(refundOrderDetail.getAppealEnable().intValue() == RefundOrder.APPEAL_ENABLE_YES)
	                        {
	                            fragment.appealButton.setVisibility(View.VISIBLE);
	                        }
	                        break;
	
	                    case 70:
	                        fragment.refundLineOne.setVisibility(View.VISIBLE);
	                        fragment.refundLineTwo.setVisibility(View.VISIBLE);
	                        if(refundOrderDetail.getAppealEnable().intValue() == RefundOrder.APPEAL_ENABLE_YES)
	                        {
	                            fragment.appealButton.setVisibility(View.VISIBLE);
	                        }
	                        // State 70 also shows the refund application section.
	                        fragment.refundApplyView.setVisibility(View.VISIBLE);
	                        break;
	
	                    case 30:
	                        if(refundOrderDetail.getAppealEnable().intValue() == RefundOrder.APPEAL_ENABLE_YES)
	                        {
	                            fragment.appealButton.setVisibility(View.VISIBLE);
	                        }
	                        break;
	
	                    case 50:
	                    case 60:
	                        // States 50 and 60 need getRefundAppeal() to be non-null. The images
	                        // are kept on the fragment, which also serves as the grid's item click
	                        // handler.
	                        fragment.appealImages = refundOrderDetail.getRefundAppeal().getAppealImgs();
	                        if(fragment.appealImages != null && fragment.appealImages.size() > 0)
	                        {
	                            fragment.appealPicGrid.setAdapter(new AppealPicAdapter(fragment.appealImages, fragment.getActivity()));
	                            fragment.appealPicGrid.setOnItemClickListener(fragment);
	                        }
	                        fragment.contactShopButton.setVisibility(View.VISIBLE);
	                        fragment.refundApplyView.setVisibility(View.VISIBLE);
	                        // States 50 and 60 are the only ones that hide the appeal button.
	                        fragment.appealButton.setVisibility(View.GONE);
	                        break;
	
	                    // Any state without its own case, for example 10 or 40, changes no button.
	                    default:
	                        break;
	
	                    // State 20 only shows the contact-shop button.
	                    case 20:
	                        fragment.contactShopButton.setVisibility(View.VISIBLE);
	                        break;
	                    }
	                    // After the switch, both refund lines and the price view are shown for
	                    // every non-null state.
	                    fragment.refundLineOne.setVisibility(View.VISIBLE);
	                    fragment.refundLineTwo.setVisibility(View.VISIBLE);
	                    fragment.priceView.setVisibility(View.VISIBLE);
	                    // Each amount goes through MoneyUtils.formatYuan and gets the 元 suffix. If
	                    // any call throws, the rest of this block is skipped, including making
	                    // payAllMoneyText visible, and drawing goes on after it.
	                    try
	                    {
	                        String agentAmount = MoneyUtils.formatYuan(agentOrder.getAgentAmount()) + "元";
	                        fragment.agentAmountText.setText(agentAmount);
	                        String goodsTotal = MoneyUtils.formatYuan(agentOrder.getProductsTotalPrice()) + "元";
	                        fragment.goodsTotalText.setText(goodsTotal);
	                        String carriage = MoneyUtils.formatYuan(agentOrder.getPostage()) + "元";
	                        fragment.carriageText.setText(carriage);
	                        // A null total leaves payAllMoneyText with its earlier text, but it is
	                        // still made visible.
	                        if(agentOrder.getTotalAmount() != null)
	                        {
	                            String totalLabel = "费用合计：";
	                            fragment.payAllMoneyText.setText((new StringBuilder(totalLabel)).append(MoneyUtils.formatYuan(agentOrder.getTotalAmount())).append("元").toString());
	                        }
	                        fragment.payAllMoneyText.setVisibility(View.VISIBLE);
	                    }
	                    catch(Exception e)
	                    {
	                        e.printStackTrace();
	                    }
	                    // With plain products, the goods price row is hidden and the carriage row
	                    // follows the logistics flag. With quote items or no items, the goods
	                    // price and carriage rows are both shown, and carriageLine is not touched.
	                    if(relItems != null && relItems.size() > 0)
	                    {
	                        fragment.goodsPriceView.setVisibility(View.GONE);
	                        if(PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC == agentOrder.getLogisticsFlag())
	                        {
	                            fragment.carriageView.setVisibility(View.VISIBLE);
	                            fragment.carriageLine.setVisibility(View.VISIBLE);
	                        } else
	                        {
	                            fragment.carriageView.setVisibility(View.GONE);
	                            fragment.carriageLine.setVisibility(View.GONE);
	                        }
	                    } else
	                    {
	                        fragment.goodsPriceView.setVisibility(View.VISIBLE);
	                        fragment.carriageView.setVisibility(View.VISIBLE);
	                    }
	                }
	                // Without an appeal object, the appeal text, process comment and real refund
	                // views keep their earlier visibility.
	                if(refundOrderDetail.getRefundAppeal() != null)
	                {
	                    if(refundOrderDetail.getRefundAppeal().getAppealContent() != null)
	                    {
	                        fragment.refundAppealText.setVisibility(View.VISIBLE);
	                        fragment.refundAppealText.setText(refundOrderDetail.getRefundAppeal().getAppealContent());
	                    } else
	                    {
	                        fragment.refundAppealText.setVisibility(View.GONE);
	                    }
	                    if(refundOrderDetail.getRefundAppeal().getProcessComment() != null)
	                    {
	                        String processComment = (new StringBuilder("处理说明：")).append(refundOrderDetail.getRefundAppeal().getProcessComment()).toString();
	                        fragment.processCommentText.setText(processComment);
	                        fragment.processCommentText.setVisibility(View.VISIBLE);
	                    } else
	                    {
	                        fragment.processCommentText.setVisibility(View.GONE);
	                    }
	                    // A formatting error here leaves realRefundText visible with its earlier
	                    // text, because visibility is set before the text.
	                    if(refundOrderDetail.getRefundAppeal().getRealAppealPrice() != null)
	                    {
	                        try
	                        {
	                            fragment.realRefundText.setVisibility(View.VISIBLE);
	                            String realPrice = MoneyUtils.formatYuan(refundOrderDetail.getRefundAppeal().getRealAppealPrice()) + "元";
	                            String realPriceLabel = "实际退款金额：";
	                            fragment.realRefundText.setText(realPriceLabel + realPrice);
	                        }
	                        catch(Exception e)
	                        {
	                            e.printStackTrace();
	                        }
	                    } else
	                    {
	                        fragment.realRefundText.setVisibility(View.GONE);
	                    }
	                }
	                fragment.refundIdView.setContentText(String.valueOf(refundOrderDetail.getRefundId()));
	                fragment.refundReasonView.setContentText(refundOrderDetail.getRefundReason());
	                // If the refund amount is null, refundTotalView is never set and keeps its
	                // earlier content.
	                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
	                if(refundOrderDetail.getRefundAmount() != null)
	                {
	                    try
	                    {
	                        String refundAmount = MoneyUtils.formatYuan(refundOrderDetail.getRefundAmount()) + "元";
	                        spanBuilder.append(refundAmount);
	                        // The red span covers the whole amount text. Flag 33 is
	                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
	                        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fa4535")), 0, refundAmount.length(), 33);
	                        fragment.refundTotalView.setContentText(spanBuilder);
	                    }
	                    catch(Exception e)
	                    {
	                        e.printStackTrace();
	                    }
	                }
	                fragment.refundExplainView.setContentText(refundOrderDetail.getRemark());
	                String stateText = (new StringBuilder("状态：")).append(refundOrderDetail.getStateName()).toString();
	                fragment.statusText.setText(stateText);
	                // "".endsWith(x) is true only when x is empty, so this hides the description
	                // for a null or empty text.
	                if(refundOrderDetail.getStateDesc() == null || "".endsWith(refundOrderDetail.getStateDesc()))
	                {
	                    fragment.statusDescText.setVisibility(View.GONE);
	                } else
	                {
	                    fragment.statusDescText.setText(refundOrderDetail.getStateDesc());
	                    fragment.statusDescText.setVisibility(View.VISIBLE);
	                }
	                List<AgentService> agentServices = agentOrder.getAgentServices();
	                StringBuilder servicesText = new StringBuilder();
	                if(agentServices != null && agentServices.size() > 0)
	                {
	                    Iterator<AgentService> agentServicesIterator = agentServices.iterator();
	                    AgentService service;
	                    // A separator is appended after every name, including the last. For
	                    // example, services A and B give "A、B、". A null name appears as "null".
	                    for(; agentServicesIterator.hasNext(); servicesText.append("、"))
	                    {
	                        service = agentServicesIterator.next();
	                        servicesText.append(service.getName());
	                    }
	
	                }
	                String shopName = agentOrder.getShopName();
	                fragment.shopNameView.setContentText(shopName);
	                // 去掉末尾的分隔符
	                fragment.serviceView.setContentText(servicesText.length() > 0 ? servicesText.substring(0, -1 + servicesText.length()) : "");
	                Long orderId = agentOrder.getOrderId();
	                fragment.orderIdView.setContentText(String.valueOf(orderId));
	                String submitDate = agentOrder.getSubmitDate();
	                fragment.orderTimeView.setContentText(submitDate);
	                String reservationTime = agentOrder.getReservationTime();
	                fragment.fixTimeView.setContentText(reservationTime);
	                // Pay type 10 reads as online payment and any other value as offline.
	                // getPayType() must not be null.
	                if(agentOrder.getPayType().intValue() == 10)
	                {
	                    fragment.payTypeView.setContentText("在线支付");
	                } else
	                {
	                    fragment.payTypeView.setContentText("线下付款");
	                }
	                // consigneeInfo must not be null. String.valueOf and append turn a missing
	                // name or mobile into "null". For example, a name with no mobile shows as that
	                // name followed by " null".
	                ConsigneeInfo consigneeInfo = agentOrder.getConsigneeInfo();
	                String name = consigneeInfo.getName();
	                String mobile = consigneeInfo.getMobile();
	                StringBuilder nameBuilder = new StringBuilder(String.valueOf(name));
	                nameBuilder.append(" ");
	                nameBuilder.append(mobile);
	                fragment.contactNameText.setText(nameBuilder.toString());
	                String streetAddress = consigneeInfo.getStreetAddress();
	                fragment.contactAddressText.setText(streetAddress);
	                // The name line is hidden only when both the name and the mobile are null.
	                if(consigneeInfo.getMobile() == null && consigneeInfo.getName() == null)
	                {
	                    fragment.contactNameText.setVisibility(View.GONE);
	                } else
	                {
	                    nameBuilder = new StringBuilder(String.valueOf(consigneeInfo.getName()));
	                    nameBuilder.append(" ");
	                    nameBuilder.append(consigneeInfo.getMobile());
	                    fragment.contactNameText.setText(nameBuilder.toString());
	                    fragment.contactNameText.setVisibility(View.VISIBLE);
	                }
	                if(consigneeInfo.getStreetAddress() != null)
	                {
	                    fragment.contactAddressText.setText(consigneeInfo.getStreetAddress());
	                    fragment.contactAddressText.setVisibility(View.VISIBLE);
	                } else
	                {
	                    fragment.contactAddressText.setVisibility(View.GONE);
	                }
	                // The contact block and its two divider lines are hidden only when the name,
	                // mobile and address are all null.
	                if(consigneeInfo.getMobile() == null && consigneeInfo.getName() == null && consigneeInfo.getStreetAddress() == null)
	                {
	                    fragment.contactInfoView.setVisibility(View.GONE);
	                    fragment.contactLineOne.setVisibility(View.GONE);
	                    fragment.contactLineTwo.setVisibility(View.GONE);
	                } else
	                {
	                    fragment.contactInfoView.setVisibility(View.VISIBLE);
	                    fragment.contactLineOne.setVisibility(View.VISIBLE);
	                    fragment.contactLineTwo.setVisibility(View.VISIBLE);
	                }
	                String buyerMemo = agentOrder.getBuyerMemo();
	                // A null or empty memo hides the message row and all three of its lines.
	                // leaveMsgText keeps its earlier text.
	                if(buyerMemo == null || "".equals(buyerMemo))
	                {
	                	fragment.leaveMsgView.setVisibility(View.GONE);
	                    fragment.leaveMsgLineTwoAlt.setVisibility(View.GONE);
	                    fragment.leaveMsgLineOne.setVisibility(View.GONE);
	                    fragment.leaveMsgLineTwo.setVisibility(View.GONE);
	                } else
	                {
	                	fragment.leaveMsgLineTwoAlt.setVisibility(View.VISIBLE);
	                    fragment.leaveMsgView.setVisibility(View.VISIBLE);
	                    fragment.leaveMsgLineOne.setVisibility(View.VISIBLE);
	                    fragment.leaveMsgLineTwo.setVisibility(View.VISIBLE);
	                    fragment.leaveMsgText.setText(agentOrder.getBuyerMemo());
	                }
	                // Listeners are set again on every successful draw, including the null-state
	                // path, so clicks use the agent order and detail from the latest reply.
	                fragment.contactShopButton.setOnClickListener(new DrawbackContactShopClickListener(fragment, agentOrder));
	                fragment.appealButton.setOnClickListener(new AppealClickListener(fragment, refundOrderDetail));
	                // The bar is hidden when the pay, contact-shop, cancel and apply-refund
	                // buttons are all gone. The appeal button is not part of this check.
	                if(fragment.payButton.getVisibility() == View.GONE && fragment.contactShopButton.getVisibility() == View.GONE && fragment.cancelButton.getVisibility() == View.GONE && fragment.applyRefundButton.getVisibility() == View.GONE)
	                {
	                    fragment.buttonView.setVisibility(View.GONE);
	                } else
	                {
	                    fragment.buttonView.setVisibility(View.VISIBLE);
	                }
	                // Redrawing can leave the old scroll position, so detailLayout is scrolled
	                // back to the top.
	                fragment.detailLayout.scrollTo(0, 0);
	            }
	        }
        }catch(Exception e){
        	// Any exception ends drawing where it stopped and shows the retry page.
        	e.printStackTrace();
        	onFailure(i, headers, responseBody, e);
        }
        
    }
}
