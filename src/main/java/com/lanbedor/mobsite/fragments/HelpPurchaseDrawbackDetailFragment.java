/*
 * Shows the detail of one refund on the help-purchase order layout, with that layout's refund
 * section switched on. onAttach keeps the activity, and onCreateView binds the layout's views into
 * fields. Each onResume reads the refund id from the hosting activity's intent extra
 * "drawback_id", builds a GetRefundDetailReq and calls loadRefundDetail. loadRefundDetail shows a
 * shared loading dialog and posts the request with a RefundDetailResponseHandler. As an item click
 * listener, it opens MsgPreviewActivity with the appeal image urls and the clicked position.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbedor.mobsite.MsgPreviewActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.NestedGridView;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundDetailReq;

import java.util.List;

/**
 * Implementing OnItemClickListener lets it be set on a list or grid; onItemClick treats the
 * clicked position as an index into appealImages.
 */
public final class HelpPurchaseDrawbackDetailFragment extends BaseStatusFragment
        implements android.widget.AdapterView.OnItemClickListener
{

    /**
     * Refund block of the shared layout, made visible in onCreateView.
     */
    private View helpRefundView;
    /**
     * These view fields are package-private, which lets other classes in this package, such as
     * RefundDetailResponseHandler, reach them; they stay null until onCreateView binds them.
     */
    TextView statusText;
    TextView statusDescText;
    View blankView;
    View priceView;
    View buttonView;
    View contactInfoView;
    View leaveMsgLineOne;
    View leaveMsgLineTwo;
    View contactLineOne;
    View contactLineTwo;
    TextView leaveMsgText;
    /**
     * Bound to the same id, leave_msg_line_two, as leaveMsgLineTwo, so both fields name one view.
     */
    View leaveMsgLineTwoAlt;
    View refundApplyView;
    TextView refundAppealText;
    NestedListView servicesList;
    NestedGridView appealPicGrid;
    Button payButton;
    Button cancelButton;
    Button contactShopButton;
    Button applyRefundButton;
    Button appealButton;
    TextView realRefundText;
    TextView processCommentText;
    /**
     * Set in onAttach and used as the context when the loading dialog is created.
     */
    Activity activity;
    /**
     * Replaced by a new request on every onResume before it is passed to loadRefundDetail.
     */
    GetRefundDetailReq refundDetailReq;
    /**
     * onItemClick reads position as an index into this list and copies the whole list into the
     * preview intent, so it has to be filled before an item can be clicked.
     */
    List<String> appealImages;
    /**
     * Created on the first load and kept, so later resumes and reloads show the same dialog.
     */
    LightProgressDialog loadingDialog;
    View refundLineOne;
    View refundLineTwo;
    com.lanbedor.mobsite.widget.OrderDetailTextView refundIdView;
    com.lanbedor.mobsite.widget.OrderDetailTextView refundReasonView;
    com.lanbedor.mobsite.widget.OrderDetailTextView refundTotalView;
    com.lanbedor.mobsite.widget.OrderDetailTextView refundExplainView;
    com.lanbedor.mobsite.widget.OrderDetailTextView orderIdView;
    com.lanbedor.mobsite.widget.OrderDetailTextView orderTimeView;
    com.lanbedor.mobsite.widget.OrderDetailTextView shopNameView;
    com.lanbedor.mobsite.widget.OrderDetailTextView serviceView;
    com.lanbedor.mobsite.widget.OrderDetailTextView fixTimeView;
    com.lanbedor.mobsite.widget.OrderDetailTextView payTypeView;
    TextView payAllMoneyText;
    View quoteView;
    private View priceDetailViewTwo;
    private View priceDetailViewOne;
    TextView goodsTotalText;
    TextView agentAmountText;
    TextView carriageText;
    View carriageView;
    View goodsPriceView;
    View carriageLine;
    TextView contactNameText;
    TextView contactAddressText;
    View leaveMsgView;
    ImageView blankPicView;
    TextView blankTipText;
    Button blankOpButton;
    ScrollView detailLayout;

    /**
     * Creates the loading dialog once and reuses it on later loads and retries. The response
     * handler dismisses it unless fragment.getActivity() is null or finishing by then.
     */
    void loadRefundDetail(BaseReq baseReq)
    {
    	if(loadingDialog == null)
        {
        	loadingDialog = com.lanbedor.mobsite.widget.LightProgressDialog.create(activity);
        }
        loadingDialog.show();
        // The request is sent with getActivity() as its context, while the dialog was built from
        // the activity saved in onAttach; the reply goes to a RefundDetailResponseHandler that
        // holds this fragment.
        ApiClient.postJson(getActivity(), "/mobsiteApp/order/getRefundDetail.do", baseReq, new RefundDetailResponseHandler(this));
    }

    @Override
    public final android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container; the returned view is attached by the caller.
        View view = layoutInflater.inflate(R.layout.fragment_help_purchase_orderdetail, null);
        blankView = view.findViewById(R.id.i_blank);
        // The blank-state picture, tip and button are looked up on blankView, so only that subtree
        // is searched.
        blankPicView = (ImageView)blankView.findViewById(R.id.iv_blank_pic);
        blankTipText = (TextView)blankView.findViewById(R.id.tv_blank_tip);
        blankOpButton = (Button)blankView.findViewById(R.id.btn_blank_op);
        detailLayout = (ScrollView)view.findViewById(R.id.detail_layout);
        statusText = (TextView)view.findViewById(R.id.help_purchase_order_status);
        statusDescText = (TextView)view.findViewById(R.id.help_purchase_order_status_desc);
        refundLineOne = view.findViewById(R.id.help_purchase_refund_line_one);
        refundLineTwo = view.findViewById(R.id.help_purchase_refund_line_two);
        helpRefundView = view.findViewById(R.id.help_purchase_refund_view);
        // HelpPurchaseOrderDetailFragment inflates this same layout; this screen turns on its
        // refund section.
        helpRefundView.setVisibility(View.VISIBLE);
        refundIdView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.refund_order_id);
        refundReasonView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.refund_reaseon);
        refundTotalView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.refund_total_price);
        refundExplainView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.refund_explain);
        orderIdView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_to_orderId);
        orderTimeView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_to_orderTime);
        shopNameView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_shopName);
        serviceView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_service);
        fixTimeView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_fix_time);
        payTypeView = (com.lanbedor.mobsite.widget.OrderDetailTextView)view.findViewById(R.id.pruchase_pay_type);
        quoteView = view.findViewById(R.id.pruchase_quote_view);
        priceDetailViewOne = view.findViewById(R.id.price_detail_view_one);
        priceDetailViewTwo = view.findViewById(R.id.price_detail_view_two);
        payAllMoneyText = (TextView)view.findViewById(R.id.pay_all_money);
        goodsTotalText = (TextView)view.findViewById(R.id.goods_total_price);
        agentAmountText = (TextView)view.findViewById(R.id.agent_amount);
        carriageText = (TextView)view.findViewById(R.id.goods_carriage);
        goodsPriceView = view.findViewById(R.id.goods_price_view);
        carriageView = view.findViewById(R.id.carriage_view);
        carriageLine = view.findViewById(R.id.carriage_line);
        contactInfoView = view.findViewById(R.id.purchase_order_contact_info);
        leaveMsgLineOne = view.findViewById(R.id.leave_msg_line_one);
        leaveMsgLineTwo = view.findViewById(R.id.leave_msg_line_two);
        contactLineOne = view.findViewById(R.id.contact_line_one);
        contactLineTwo = view.findViewById(R.id.contact_line_two);
        contactNameText = (TextView)view.findViewById(R.id.purchase_contact_name);
        contactAddressText = (TextView)view.findViewById(R.id.purchase_contact_address);
        buttonView = view.findViewById(R.id.purchase_btn_view);
        payButton = (Button)view.findViewById(R.id.payBtn);
        cancelButton = (Button)view.findViewById(R.id.cancelApply);
        contactShopButton = (Button)view.findViewById(R.id.contactShop);
        applyRefundButton = (Button)view.findViewById(R.id.apply_refundBtn);
        appealButton = (Button)view.findViewById(R.id.refund_apply);
        priceView = view.findViewById(R.id.purchase_price_view);
        leaveMsgView = view.findViewById(R.id.purchase_leave_msg_view);
        leaveMsgText = (TextView)view.findViewById(R.id.purchase_leave_msg);
        refundAppealText = (TextView)view.findViewById(R.id.refund_apply_msg);
        leaveMsgLineTwoAlt = view.findViewById(R.id.leave_msg_line_two);
        refundApplyView = view.findViewById(R.id.help_purchase_refund_apply_view);
        appealPicGrid = (NestedGridView)view.findViewById(R.id.refund_apply_gridview_pic);
        realRefundText = (TextView)view.findViewById(R.id.apply_real_refund_money);
        processCommentText = (TextView)view.findViewById(R.id.apply_desc);
        servicesList = (com.lanbedor.mobsite.componets.NestedListView)view.findViewById(R.id.shop_services_lv);
        // A missing extra gives refund id 0. onResume() builds a fresh request from the same extra before
        // it loads.
        long l = getActivity().getIntent().getLongExtra("drawback_id", 0L);
        refundDetailReq = new GetRefundDetailReq();
        refundDetailReq.setRefundId(l);
        return view;
    }

    @Override
    public final void onAttach(Activity attachedActivity)
    {
        super.onAttach(attachedActivity);
        activity = attachedActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Explicit intent to MsgPreviewActivity, carrying the clicked position under key_index and
        // the url array under key_url.
        intent.setClass(getActivity(), com.lanbedor.mobsite.MsgPreviewActivity.class);
        intent.putExtra("key_index", position);
        // Sized from appealImages, so the array length equals the list size and no second array is
        // allocated by toArray.
        String urls[] = new String[appealImages.size()];
        // toArray fills the presized array in list order, so position points at the tapped image's
        // url.
        intent.putExtra("key_url", appealImages.toArray(urls));
        startActivity(intent);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The request is rebuilt from the intent extra instead of reusing the one from
        // onCreateView. Each resume therefore sends a new request and shows the dialog again,
        // including a return from MsgPreviewActivity.
        long drawbackId = getActivity().getIntent().getLongExtra("drawback_id", 0L);
        refundDetailReq = new GetRefundDetailReq();
        refundDetailReq.setRefundId(drawbackId);
        loadRefundDetail(refundDetailReq);
    }
}
