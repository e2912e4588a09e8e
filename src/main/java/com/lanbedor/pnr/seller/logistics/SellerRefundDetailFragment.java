/*
 * Shows one refund to the seller: onCreate reads the refund id from the arguments, and
 * onCreateView binds every view and calls loadRefundDetail, which posts the id through a reused
 * ApiClient with RefundDetailHandler as the callback. showRefundDetail fills the screen from the
 * loaded detail, choosing the tip, the appeal sections, the colors and the operation buttons by
 * the numeric refund state, and for state 50 it also requests the service hotline through
 * ConfigResponseHandler. showNetError swaps the content for a retry view. Clicks go to onClick,
 * which opens call confirmations or calls showRefundReason, checkPayPasswordThenRefund or
 * showRefundWithAmountDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.BuyerInfo;
import com.lanbedor.pnr.seller.beans.OrderDetailReqBean;
import com.lanbedor.pnr.seller.beans.OrderProductBean;
import com.lanbedor.pnr.seller.beans.RefundDetailBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SellerRefundDetailFragment extends OrderActionFragment
  implements View.OnClickListener
{

    /**
     * These are placeholders: onAttach sets hostActivity and onCreate sets refundId.
     * serviceHotline starts empty, so showStateTip falls back to the saved contact phone until it
     * is set.
     */
    public SellerRefundDetailFragment()
    {
    	refundId = 0L;
		requests = new ApiClient[2];
		refundDetail = null;
		serviceHotline = "";
		hostActivity = null;
    }
    
    /**
     * Creates the getRefundDetail client on first use and reuses it on later loads (retry,
     * refreshOrders). The dialog flags are set again before each requestJson. hostActivity must
     * already be set; onAttach does this before onCreateView makes the first call.
     */
    void loadRefundDetail(long id)
    {
        OrderDetailReqBean request = new OrderDetailReqBean();
        request.setRefundId(id);
        if (requests[0] == null)
            requests[0] = new ApiClient(hostActivity, "/mobsiteApp/seller/order/getRefundDetail.do");
        requests[0].showDialog = true;
        requests[0].cancelable = true;
        requests[0].dismissOnTouchOutside = true;
        requests[0].requestJson(request, new RefundDetailHandler(this));
    }

    // treats the literal text "null" as empty too
    private static boolean isEmptyText(String text)
    {
        return text == null || "".equals(text) || "null".equals(text);
    }

    /**
     * Rebuilds the product rows from scratch; clearing first keeps a reload from adding the rows
     * twice. A null product list returns right after clearing, and an empty list gives the same
     * empty result through the loop.
     */
    final void showRefundDialog()
    {
        productsLayout.removeAllViews();
        if (refundDetail.getOrderDetail().getOrderProducts() == null)
            return;
        for (int i = 0; i < refundDetail.getOrderDetail().getOrderProducts().size(); i++)
        {
        	 // Inflating with a null parent means the row root's XML layout attributes are not
        	 // applied; for later rows only the params set below take effect.
        	 View view = View.inflate(hostActivity, R.layout.seller_simple_goodslist_layout, null);
        	  // Only rows after the first get the top
        	  // margin; the first row keeps its inflated defaults.
        	  android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        	  if(i != 0){
        		  params.topMargin = (int)hostActivity.getResources().getDimension(R.dimen.seller_goods_manage_bottom_tb);
                  view.setLayoutParams(params);
        	  }
            ImageView picImage = (ImageView)view.findViewById(R.id.iv_goods_pic);
			TextView titleText = (TextView)view.findViewById(R.id.tv_title);
			TextView numText = (TextView)view.findViewById(R.id.tv_num);
			// The row's own top separator is hidden.
			view.findViewById(R.id.seprator_top).setVisibility(View.GONE);
            
            OrderProductBean product = refundDetail.getOrderDetail().getOrderProducts().get(i);
            // ImageLoader loads the picture asynchronously with the app-wide imageOptions, so the
            // row is added before its image arrives.
            ImageLoader.getInstance().displayImage(product.getDefaultPic(), picImage, BaseApplication.imageOptions);
            titleText.setText(product.getTitle());
            // Count and unit are joined with no separator; for example, buy number 2 and unit "kg"
            // give "2kg".
            numText.setText((new StringBuilder()).append(product.getBuyNum()).append(product.getUnit()).toString());
            productsLayout.addView(view);
        }

    }

    /**
     * Picks the tip above the content by state: 10 shows a deadline tip, 50 a tip ending in a
     * clickable hotline, 80 a fixed text, and any other state hides the tip.
     */
    void showStateTip(int state)
    {
        if (state == 10)
        {
            noBgTipText.setVisibility(View.VISIBLE);
            // The apply time must match this pattern. Parsing and formatting both use the device's
            // default time zone, and 259200000 ms is 72 × 3,600,000, so the deadline keeps the
            // apply time's clock time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String deadline = "";
            try
            {
                // the seller has three days from the application time to handle the refund
                deadline = format.format(new Date(format.parse(refundDetail.getApplyTime()).getTime() + 259200000L));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            // prefixLength is the length of the literal the tip starts with, so the red span
            // covers exactly the deadline: from prefixLength to prefixLength + deadline.length().
            // With an empty deadline the span has zero length.
            int prefixLength = "\u9000\u6b3e\u8ba2\u5355\u9700\u5728".length();
            String tip = (new StringBuilder("\u9000\u6b3e\u8ba2\u5355\u9700\u5728")).append(deadline).append("\u524d\u5904\u7406\u6709\u6548\uFF0C\n\u5230\u671F\u7CFB\u7EDF\u4F1A\u5C06\u9000\u6B3E\u91D1\u989D\u9000\u56DE\u81F3\u4E70\u5BB6\u8D26\u6237").toString();
            SpannableString tipSpan = new SpannableString(tip);
            // highlight the deadline
            tipSpan.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.seller_red_font)), prefixLength, deadline.length() + prefixLength, 33);
            noBgTipText.setText(tipSpan);
        } else {
        	if(state == 50){
        		// showRefundDetail calls this before it posts the hotline config request, so
        		// serviceHotline can still be empty here; in that case the contact phone saved in
        		// preferences is shown and dialed instead.
        		if(TextUtils.isEmpty(serviceHotline)){
        			serviceHotline = PrefsUtil.getString(IntentKeys.contactPhoneKey);
        		}
        		noBgTipText.setVisibility(View.VISIBLE);
        		String tipPrefix = "\u793a\u4f8b\u5546\u57ce\u63d0\u9192\uff1a\u4f60\u62d2\u7edd\u7684\u9000\u6b3e\u88ab\u4e70\u5bb6\u7533\u8bc9\uff0c\n\u793a\u4f8b\u5546\u57ce\u6b63\u5728\u8c03\u67e5\u6b64\u7533\u8bc9\uff0c\n\u5982\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u793a\u4f8b\u5546\u57ce\u5ba2\u670d";
        		// Both spans run from the end of the prefix to the end of the text, so they cover
        		// only the hotline; an empty hotline gives zero-length spans and nothing to tap.
        		int prefixLength = tipPrefix.length();
        		String tip = (new StringBuilder(tipPrefix)).append(serviceHotline).toString();
        		SpannableString tipSpan = new SpannableString(tip);
        		// the hotline number is colored and clickable
        		tipSpan.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.seller_common_blue_font)), prefixLength, tip.length(), 33);
        		tipSpan.setSpan(new CallPhoneSpan(this), prefixLength, tip.length(), 33);
        		// The ClickableSpan only receives taps when LinkMovementMethod is set; without it
        		// CallPhoneSpan.onClick never runs.
        		noBgTipText.setMovementMethod(LinkMovementMethod.getInstance());
        		noBgTipText.setText(tipSpan);
        	}else if (state == 80)
        	{
        		noBgTipText.setVisibility(View.VISIBLE);
        		noBgTipText.setText("\u6e29\u99a8\u63d0\u793a\uFF1A\u4E70\u5BB6\u5DF2\u7ECF\u53D6\u6D88\u4E86\u9000\u6B3E\u7533\u8BC9\uFF0C\u8BA2\u5355\u4ED8\u6B3E\u5DF2\u7ECF\u8F6C\u7ED9\u60A8\uFF0C\u8BF7\u67E5\u6536\u3002");
        	}else{
        		noBgTipText.setVisibility(View.GONE);
        	}
        }
    }

    /**
     * Takes the state from bean but every other value from the refundDetail field, so that field
     * must already hold the loaded detail. A null field makes the state-60 and state-70 branches
     * and the later lines throw.
     */
    void showRefundDetail(RefundDetailBean bean)
    {
        showStateTip(bean.getState().intValue());
        int state = bean.getState();
        if (state == 60)
        {
            appealResultLayout.setVisibility(View.VISIBLE);
            appealResultMoneyLayout.setVisibility(View.VISIBLE);
            appealResultDescLayout.setVisibility(View.VISIBLE);
            appealResultLine1Name.setText("\u5904\u7406\u65b9\u5f0f\uff1a");
            appealResultLine1Value.setText("\u9000\u6b3e\u7ed9\u4e70\u5bb6");
            appealResultLine2Name.setText("\u7533\u8bc9\u91d1\u989d\uff1a");
            appealResultLine2Value.setText(AppUtils.centsToYuan("" + refundDetail.getAppealPrice()) + "\u5143");
            appealResultMoneyText.setText(AppUtils.centsToYuan("" + refundDetail.getAppealRealPrice()) + "\u5143");
            if (isEmptyText(refundDetail.getAuditAppealComment()))
            {
                appealResultDesc.setText("\u5904\u7406\u8bf4\u660e\uff1a\u65e0");
            } else
            {
                appealResultDesc.setText("\u5904\u7406\u8bf4\u660e\uff1a" + refundDetail.getAuditAppealComment());
            }
        } else if (state == 70)
        {
            appealResultLayout.setVisibility(View.VISIBLE);
            appealResultLine1Name.setText("\u5904\u7406\u7ed3\u679c\uff1a");
            appealResultLine2Name.setVisibility(View.GONE);
            appealResultLine1Value.setText("\u9a73\u56de\u4e70\u5bb6\u7533\u8bc9");
            if (isEmptyText(refundDetail.getAuditAppealComment()))
            {
                appealResultLine2Value.setText("\u5904\u7406\u8bf4\u660e\uff1a\u65e0");
            } else
            {
                appealResultLine2Value.setText("\u5904\u7406\u8bf4\u660e\uff1a" + refundDetail.getAuditAppealComment());
            }
            appealResultMoneyLayout.setVisibility(View.GONE);
            appealResultDescLayout.setVisibility(View.GONE);
        } else
        {
            appealResultLayout.setVisibility(View.GONE);
        }
        updateAppealInfo(bean.getState().intValue());
        // The margin is written into the block's current LayoutParams, and the cast requires the
        // block's parent to be a LinearLayout.
        if (refundDetail.getState().intValue() == 50 || refundDetail.getState().intValue() == 60
                || refundDetail.getState().intValue() == 70)
        {
            ((LinearLayout.LayoutParams) refundInfoLayout.getLayoutParams()).topMargin = (int) hostActivity.getResources()
                    .getDimension(R.dimen.seller_goods_manage_bottom_tb);
        }
        // The Integer state is unboxed by the switch. State 80 and any other state not listed here
        // get the default gray.
        switch (refundDetail.getState())
        {
            case 10:
                refundStateText.setTextColor(Color.parseColor("#FA4535"));
                break;
            case 50:
                refundStateText.setTextColor(Color.parseColor("#FAAF19"));
                break;
            case 60:
                refundStateText.setTextColor(Color.parseColor("#419E13"));
                break;
            case 70:
                refundStateText.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                refundStateText.setTextColor(Color.parseColor("#666666"));
                break;
        }
        // replace strips every occurrence of the literal from the server's state name, not only a
        // leading one.
        refundStateText.setText(refundDetail.getStateName().replace("\u5e73\u53f0", ""));
        // Amounts are passed to centsToYuan as strings, and a currency suffix is appended.
        refundMoneyText.setText(AppUtils.centsToYuan("" + refundDetail.getRefundAmount()) + "\u5143");
        refundNumText.setText("" + refundDetail.getRefundId());
        if (isEmptyText(refundDetail.getRefundReason()))
        {
            refundReasonText.setText("\u9000\u6b3e\u539f\u56e0\uff1a\u65e0");
        } else
        {
            refundReasonText.setText("\u9000\u6b3e\u539f\u56e0\uff1a" + refundDetail.getRefundReason());
        }
        if (isEmptyText(refundDetail.getRemark()))
        {
            refundDescText.setText("\u9000\u6b3e\u8bf4\u660e\uff1a\u65e0");
        } else
        {
            refundDescText.setText("\u9000\u6b3e\u8bf4\u660e\uff1a" + refundDetail.getRemark());
        }
        orderNumText.setText("" + refundDetail.getOrderDetail().getOrderId());
        orderMoneyText.setText(AppUtils.centsToYuan("" + refundDetail.getOrderDetail().getTotalAmount()) + "\u5143");
        // This switch must run before the delivery switch, which appends to this text. For
        // example, pay type 20 with delivery type 10 gives the 20 label, two spaces, then the 10
        // label. An unknown pay type leaves the view's current text in place.
        switch (refundDetail.getOrderDetail().getPayType())
        {
            case 10:
                orderPayTypeText.setText("\u5728\u7ebf\u652f\u4ed8");
                break;
            case 20:
                orderPayTypeText.setText("\u7ebf\u4e0b\u652f\u4ed8");
                break;
            case 30:
                orderPayTypeText.setText("\u63d0\u8d27\u4ed8\u6b3e");
                break;
            case 40:
                orderPayTypeText.setText("\u8d4a\u8d26\u4ed8\u6b3e");
                break;
            default:
                break;
        }
        // the delivery type is appended to the pay type text
        switch (refundDetail.getOrderDetail().getDeliveryType())
        {
            case 10:
                orderPayTypeText.setText(orderPayTypeText.getText() + "  \u4e0a\u95e8\u81ea\u63d0");
                break;
            case 20:
                orderPayTypeText.setText(orderPayTypeText.getText() + "  \u9001\u8d27\u4e0a\u95e8");
                break;
            case 30:
                orderPayTypeText.setText(orderPayTypeText.getText() + "  \u73b0\u573a\u4ea4\u6613");
                break;
            default:
                break;
        }
        // When buyerInfo is null the buyer views keep their previous text. A buyer real name that
        // is null or empty hides its whole row.
        BuyerInfo buyerInfo = refundDetail.getOrderDetail().getBuyerInfo();
        if (buyerInfo != null)
        {
            buyerNameText.setText(buyerInfo.getBuyerName());
            if (TextUtils.isEmpty(buyerInfo.getBuyerRealName()))
            {
                buyerRealNameLayout.setVisibility(View.GONE);
            } else
            {
                buyerRealNameLayout.setVisibility(View.VISIBLE);
                buyerRealNameText.setText(buyerInfo.getBuyerRealName());
            }
            buyerPhoneText.setText(buyerInfo.getBuyerPhone());
        }
        showRefundDialog();
        // Only state 10 shows the operation bar; onClick sends its left button to showRefundReason
        // and its right button to the refund action for the pay type.
        if (bean.getState().intValue() == 10)
        {
            operateLayout.setVisibility(View.VISIBLE);
            leftButton.setText("\u62d2\u7edd\u9000\u6b3e");
            rightButton.setText("\u540c\u610f\u9000\u6b3e");
        } else
        {
            operateLayout.setVisibility(View.GONE);
        }
        if (bean.getState().intValue() == 50)
        {
            // load the service hotline shown in the appeal tip
            GetSystemConfigReq req = new GetSystemConfigReq();
            req.setCode("Client_Service_Hot_Line");
            // Uses the static postJson of the mobsite ApiClient with getActivity() as context,
            // separate from this fragment's cached requests client.
            com.lanbedor.mobsite.net.ApiClient.postJson(getActivity(), "/mobsiteApp/common/getSystemConfig.do", req, new ConfigResponseHandler(this));
        }
    }

    /**
     * States 50, 60, 70 and 80 show the appeal reason. The picture row appears only when the URL
     * list has at least one entry, and showGoodsPictures fills it.
     */
    private void updateAppealInfo(int state)
    {
        if (state == 50 || state == 60 || state == 70 || state == 80)
        {
            appealInfoLayout.setVisibility(View.VISIBLE);
            appealInfoText.setText(refundDetail.getAppealResaon());
            if (refundDetail.getAppealImgUrls() == null || refundDetail.getAppealImgUrls().size() <= 0)
            {
                appealPicLayout.setVisibility(View.GONE);
            } else
            {
                appealPicLayout.setVisibility(View.VISIBLE);
                showGoodsPictures(appealPicLayout, refundDetail.getAppealImgUrls(), hostActivity);
            }
        } else
        {
            appealInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the content and the operation bar and shows the blank view with the failure image, the
     * network-error text and a retry label; a retry click undoes the two visibility changes and
     * reloads.
     */
    void showNetError()
    {
        contentScroll.setVisibility(View.GONE);
        operateLayout.setVisibility(View.GONE);
        blankImage.setImageResource(R.drawable.common_fail);
        blankTipText.setText(R.string.seller_tip_neterror);
        blankOpButton.setText("\u7acb\u5373\u91cd\u8bd5");
        // Replaces the listener set in onCreateView; both paths do the same show-and-reload.
        blankOpButton.setOnClickListener(new SellerRefundDetailRetryListener(this));
        blankView.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
    	// Every view field is bound here before the first request is sent, so later
    	// showRefundDetail or showNetError calls find them set.
    	View view = inflater.inflate(R.layout.seller_refund_detail, null);
        contentScroll = (ScrollView)view.findViewById(R.id.refund_detail_content);
        noBgTipText = (TextView)view.findViewById(R.id.refund_detail_no_bg_tip);
        appealResultLayout = (LinearLayout)view.findViewById(R.id.refund_appeal_result_layout);
        appealResultLine1Name = (TextView)view.findViewById(R.id.refund_appeal_result_line1_name);
        appealResultLine1Value = (TextView)view.findViewById(R.id.refund_appeal_result_line1_value);
        appealResultLine2Name = (TextView)view.findViewById(R.id.refund_appeal_result_line2_name);
        appealResultLine2Value = (TextView)view.findViewById(R.id.refund_appeal_result_line2_value);
        appealResultMoneyLayout = (LinearLayout)view.findViewById(R.id.refund_appeal_result_hide_1);
        appealResultMoneyText = (TextView)view.findViewById(R.id.refund_appeal_result_money);
        appealResultDescLayout = (LinearLayout)view.findViewById(R.id.refund_appeal_result_hide_2);
        appealResultDesc = (TextView)view.findViewById(R.id.refund_appeal_result_des);
        appealInfoLayout = (LinearLayout)view.findViewById(R.id.refund_appeal_info_layout);
        appealInfoText = (TextView)view.findViewById(R.id.refund_appeal_info);
        appealPicLayout = (LinearLayout)view.findViewById(R.id.refund_appeal_info_pic_content);
        refundInfoLayout = (LinearLayout)view.findViewById(R.id.refund_info_layout);
        refundStateText = (TextView)view.findViewById(R.id.refund_info_state);
        refundMoneyText = (TextView)view.findViewById(R.id.refund_info_money);
        refundNumText = (TextView)view.findViewById(R.id.refund_info_num);
        refundReasonText = (TextView)view.findViewById(R.id.refund_info_reason);
        refundDescText = (TextView)view.findViewById(R.id.refund_info_des);
        orderNumText = (TextView)view.findViewById(R.id.refund_order_num);
        orderPayTypeText = (TextView)view.findViewById(R.id.refund_order_pay_type);
        orderMoneyText = (TextView)view.findViewById(R.id.refund_order_money);
        buyerNameText = (TextView)view.findViewById(R.id.refund_buyer_name);
        buyerRealNameLayout = (LinearLayout)view.findViewById(R.id.refund_buyer_real_name_layout);
        buyerRealNameText = (TextView)view.findViewById(R.id.refund_buyer_real_name);
        buyerPhoneText = (TextView)view.findViewById(R.id.refund_buyer_phone);
        buyerPhoneCallButton = (Button)view.findViewById(R.id.refund_buyer_phone_call);
        // This fragment listens to the call, left, right and blank buttons; onClick tells them
        // apart by view id.
        buyerPhoneCallButton.setOnClickListener(this);
        productsLayout = (LinearLayout)view.findViewById(R.id.refund_products_content);
        operateLayout = (RelativeLayout)view.findViewById(R.id.refund_operate_layout);
        leftButton = (Button)view.findViewById(R.id.refund_operate_left);
        rightButton = (Button)view.findViewById(R.id.refund_operate_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        blankView = view.findViewById(R.id.i_blank);
        blankImage = (ImageView)view.findViewById(R.id.iv_blank_pic);
        blankTipText = (TextView)view.findViewById(R.id.tv_blank_tip);
        blankOpButton = (Button)view.findViewById(R.id.btn_blank_op);
        blankOpButton.setOnClickListener(this);
        // First load. refundId was read in onCreate, which runs before onCreateView.
        loadRefundDetail(refundId);
        return view;
    }

    @Override
    public final void refreshOrders()
    {
        // Reloads with the same id through the same cached client.
        loadRefundDetail(refundId);
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Kept for dialogs, inflation, resources and the request client; set before onCreate and
        // onCreateView run.
        hostActivity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A missing ek_refundid gives 0, but getArguments() itself must not be null, so the
        // fragment has to be created with an arguments Bundle.
        refundId = getArguments().getLong("ek_refundid", 0L);
    }

    @Override
    public final void onClick(View view)
    {
    	 int id = view.getId();
       switch (id)
       {
           // Same steps as SellerRefundDetailRetryListener; keep the two in sync.
           case R.id.btn_blank_op:
               contentScroll.setVisibility(View.VISIBLE);
               blankView.setVisibility(View.GONE);
               loadRefundDetail(refundId);

               break;
           case R.id.refund_buyer_phone_call:
           {
                // The left button dials the buyer through BuyerCallConfirmListener; the right
                // button only dismisses the dialog.
                final ConfirmDialog dialog = new ConfirmDialog(hostActivity);
				dialog.setMessage((CharSequence)"\u662F\u5426\u7ACB\u5373\u62E8\u6253\u4E70\u5BB6\u7535\u8BDD\uFF1F");
				dialog.setLeftText(getString(R.string.seller_call_now));
				dialog.setRightText(getString(R.string.cancel));
				dialog.setCancelable(true);
                dialog.displayDialog();
                dialog.getLeftButton().setOnClickListener(new BuyerCallConfirmListener(this, dialog));
                dialog.getRightButton().setOnClickListener(new BuyerCallCancelListener(this, dialog));
               break;
           }
           case R.id.refund_operate_left:
               // The Long refund amount is passed boxed here, while the right button unboxes it
               // with longValue().
               showRefundReason(refundDetail.getOrderDetail(), refundDetail.getRefundAmount());
               break;
           case R.id.refund_operate_right:
               // The refund's own pay type is used here, not the order's. Pay type 10 checks the
               // pay password first and 20 opens the amount dialog; any other value makes the
               // button do nothing, and a null value throws on unboxing.
               if (refundDetail.getPayType().intValue() == 10)
               {
                   checkPayPasswordThenRefund(refundDetail.getOrderDetail(), refundDetail.getRefundAmount().longValue());
               } else
               if (refundDetail.getPayType().intValue() == 20)
               {
                   showRefundWithAmountDialog(refundDetail.getOrderDetail(), refundDetail.getRefundAmount().longValue());
               }
               break;
       }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    // fields

    long refundId;
    /**
     * Cached request clients; slot 0 holds the refund-detail client that loadRefundDetail creates
     * lazily.
     */
    private ApiClient requests[];

    /**
     * The loaded detail. showRefundDetail, onClick and BuyerCallConfirmListener read it, so it
     * must be set before they run.
     */
    RefundDetailBean refundDetail;
    /**
     * Hotline shown in the state-50 tip and dialed by HotlineCallConfirmListener; empty until set,
     * and showStateTip fills it from preferences when it is empty.
     */
    String serviceHotline;

	TextView appealResultDesc;
	LinearLayout buyerRealNameLayout;
	TextView buyerRealNameText;
	Button leftButton;
	RelativeLayout operateLayout;
	TextView appealResultMoneyText;
	private TextView noBgTipText;
	TextView appealResultLine2Name;
	TextView appealResultLine2Value;
	private LinearLayout productsLayout;
	TextView appealResultLine1Name;
	LinearLayout refundInfoLayout;
	TextView refundNumText;
	LinearLayout appealResultLayout;
	TextView refundStateText;
	TextView buyerPhoneText;
	TextView refundDescText;
	TextView refundReasonText;
	ScrollView contentScroll;
	TextView orderNumText;
	TextView refundMoneyText;
	private LinearLayout appealPicLayout;
	LinearLayout appealResultDescLayout;
	TextView appealResultLine1Value;
	ImageView blankImage;
	LinearLayout appealResultMoneyLayout;
	TextView blankTipText;
    private Button buyerPhoneCallButton;
    TextView buyerNameText;
    private TextView appealInfoText;
    Activity hostActivity;
    private LinearLayout appealInfoLayout;
    View blankView;
    Button rightButton;
    TextView orderPayTypeText;
    TextView orderMoneyText;
    Button blankOpButton;

}
