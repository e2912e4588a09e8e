/*
 * Shows the detail of one refund request. onResume reads the "drawback_id" long from the hosting
 * activity's intent, using 0 when it is absent, builds a GetRefundDetailReq, and loadDetail posts
 * it. RefundDetailHandler then fills the views and stores the seller mobile, refund id and appeal
 * image list in this fragment. onCreateView binds every view field the handler writes to and saves
 * the container that the loading, empty and no-network views use. The contact button dials the
 * seller, the handle button opens the appeal screen for the loaded refund id, and tapping an
 * appeal picture opens a preview of all pictures at that position.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.DrawbackAppealActivity;
import com.lanbedor.mobsite.MsgPreviewActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundDetailReq;

import java.util.List;

public final class MyApplyDrawbackDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.container = container;
		// The layout is inflated without a parent. The container is kept in a field for the
		// loading, empty and no-network views shown later.
		View contentView = inflater.inflate(R.layout.myapply_drawback_detail_fragment, null);
		statusView = (TextView) contentView.findViewById(R.id.tv_drawback_status);
		tipView = (TextView) contentView.findViewById(R.id.tv_drawback_tip);
		appealLayout=  contentView.findViewById(R.id.ll_appeal_info);
		appealInfoView = (OrderDetailTextView) contentView.findViewById(R.id.tv_appeal_info);
		appealPicGrid = (GridView) contentView.findViewById(R.id.gridview_pic);
		// onItemClick reads appealImages, which the response handler sets from the appeal. The
		// grid only gets an adapter when that list is non-empty.
		appealPicGrid.setOnItemClickListener(this);
		handleResultView = (OrderDetailTextView) contentView.findViewById(R.id.tv_handle_result);
		realDrawbackAmountView = (OrderDetailTextView) contentView.findViewById(R.id.tv_real_drawback_amount);
		handleDescView = (OrderDetailTextView) contentView.findViewById(R.id.tv_handle_desc);
		drawbackCodeView = (OrderDetailTextView) contentView.findViewById(R.id.tv_drawback_code);
		drawbackReasonView = (OrderDetailTextView) contentView.findViewById(R.id.tv_drawback_reason);
		drawbackAmountView = (OrderDetailTextView) contentView.findViewById(R.id.tv_drawback_amount);
		drawbackDescView = (OrderDetailTextView) contentView.findViewById(R.id.tv_drawback_desc);
		orderCodeView = (OrderDetailTextView) contentView.findViewById(R.id.tv_order_code);
        orderAmountView = (OrderDetailTextView) contentView.findViewById(R.id.tv_order_amount);
        sellerNameView = (OrderDetailTextView) contentView.findViewById(R.id.tv_seller_name);
        sellerMobileView = (OrderDetailTextView) contentView.findViewById(R.id.tv_seller_mobile);
        payTimeView = (OrderDetailTextView) contentView.findViewById(R.id.tv_pay_time);
        payTypeView = (OrderDetailTextView) contentView.findViewById(R.id.tv_pay_type);
        shopNameView = (TextView) contentView.findViewById(R.id.order_seller_shop);
        productListView = (ListView) contentView.findViewById(R.id.order_product_list);
        productListView.setFocusable(false);
        View contactBtn = contentView.findViewById(R.id.btn_contact);
        contactBtn.setOnClickListener(this);
        bottomBarView = contentView.findViewById(R.id.ll_bottom_view);
        
        handleButton = (Button) contentView.findViewById(R.id.btn_handle);
        handleButton.setOnClickListener(this);
		
		return contentView;
	}

	
	/**
	 * Shows the loading view over the saved container, then posts req as JSON. A new
	 * RefundDetailHandler takes the reply: on success it removes the loading view, and on failure
	 * it shows the no-network view with the retry listener. The method is package-private so the
	 * retry listener can call it again with the same request.
	 */
	void loadDetail(BaseReq req){
	    showLoading(container);
	    ApiClient.postJson(getActivity(), "/mobsiteApp/order/getRefundDetail.do",req,
                new RefundDetailHandler(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.btn_contact:
		    // sellerMobile is set only when a detail reply with an order arrives. Before that, or
		    // when the reply left it empty, a fixed number is passed to the call dialog.
		    if (StringUtil.isEmpty(sellerMobile)){
		        sellerMobile = "12345678901";
		    }
		    AppUtils.showCallDialog(getActivity(), sellerMobile);
		    break;
		case R.id.btn_handle:
		    // refundId is the value stored by the response handler, so it stays null until a
		    // detail with an order has loaded. The extra key "refunder_id" differs from the
		    // "drawback_id" key read in onResume.
		    Intent intent = new Intent(getActivity(), DrawbackAppealActivity.class);
	        intent.putExtra("refunder_id", refundId);
	        startActivity(intent);
		    break;
		}
		
	}
    /**
     * Retry action for the no-network view; it re-sends refundRequest as built in onResume().
     */
    View.OnClickListener clickListener = new RefundDetailRetryListener(this);
	
    
    
    
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The preview gets the tapped position under "key_index" and every appeal picture URL, as
        // a presized String array, under "key_url". For example, tapping the second of three
        // pictures sends index 1 and three URLs.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MsgPreviewActivity.class);
        intent.putExtra("key_index", position);
        String[] urls = new String[appealImages.size()];
        intent.putExtra("key_url", appealImages.toArray(urls));
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the appeal screen reloads the detail.
        // refundRequest is kept in a field so the retry listener resends exactly this request.
        long refudnerId = getActivity().getIntent().getLongExtra("drawback_id", 0);
        refundRequest = new GetRefundDetailReq();
        refundRequest.setRefundId(refudnerId);
        loadDetail(refundRequest);
    }
	
    
    /**
     * The view fields are package-private because RefundDetailHandler writes to them directly.
     */
    TextView statusView;
    TextView tipView;
    
    OrderDetailTextView appealInfoView;
    GridView appealPicGrid;
    OrderDetailTextView handleResultView;
    OrderDetailTextView realDrawbackAmountView;
    OrderDetailTextView handleDescView;
    
    OrderDetailTextView drawbackCodeView;
    OrderDetailTextView drawbackReasonView;
    OrderDetailTextView drawbackAmountView;
    OrderDetailTextView drawbackDescView;
    
    OrderDetailTextView orderCodeView;
    OrderDetailTextView orderAmountView;
    OrderDetailTextView sellerNameView;
    OrderDetailTextView sellerMobileView;
    OrderDetailTextView payTimeView;
    OrderDetailTextView payTypeView;
    TextView shopNameView;
    ListView productListView;
    
    View appealLayout;
    View bottomBarView;
    
    
    private Button handleButton;

	/**
	 * Set from each reply by RefundDetailHandler and read by the contact and handle buttons.
	 */
	String sellerMobile;
    Long refundId;
    GetRefundDetailReq refundRequest;
    /**
     * Appeal picture URLs from the last reply; onItemClick uses them to build the preview.
     */
    List<String> appealImages;
}
