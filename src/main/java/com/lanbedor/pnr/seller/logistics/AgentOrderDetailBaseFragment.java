/*
 * Builds the shared agent order detail screen. onCreateView inflates a list with a non-selectable
 * header and footer, stores each section's views in protected fields and wires the bottom
 * operation bar, leaving those fields to be filled with order data by other code. The host
 * activity saved in onAttach must be present before updateOperationButtons or showCallDialog run,
 * since both use it. updateOperationButtons turns an order's state into which bar buttons show and
 * which listener each gets. The reused call dialog and the last click time are state kept across
 * calls.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.AgentProductAdapter;
import com.lanbedor.pnr.seller.adapter.OrderShopProductAdapter;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 订单详情的基础Fragment
 *
 */
public class AgentOrderDetailBaseFragment extends OrderActionFragment {

	/**
	 * Root of fragment_order_detail; it holds the list, the operation bar and the blank layout,
	 * while the header and footer views are found through their own inflated views.
	 */
	protected View rootView;
	protected ListView listView;
	
	/**
	 * Set in onAttach and null before it, so anything that reads colors or builds dialogs from it
	 * needs the fragment attached.
	 */
	protected Activity activity;
	
	/**
	 * Read from the ek_orderid argument; it stays 0 when there are no arguments or the key is
	 * absent.
	 */
	protected long orderId;
	
	/**
	 * Holds the three bar buttons and their container view; it is filled in onCreateView and
	 * passed to updateOperationButtons.
	 */
	protected OrderViewHolder operationBar;
	protected ApiClient apiClient = null;
	/**
	 * Starts at 0, so the first isRepeatClick call sees a gap well over 1500 ms and returns true.
	 */
	protected long lastClickTime = 0;
	
	protected TextView orderStateView;        // 订单状态
	protected TextView topTipView;    // 顶部提示语
	
	// 退款申诉结果
    protected LinearLayout refundAppealResultLayout;
    protected TextView refundAppealResultLine1Name;
    protected TextView refundAppealResultLine1Value;
    protected TextView refundAppealResultLine2Name;
    protected TextView refundAppealResultLine2Value;
    protected LinearLayout refundAppealResultMoneyLayout;
    protected TextView refundAppealResultMoney;
    protected LinearLayout refundAppealResultDesLayout;
    protected TextView refundAppealResultDes;
    // 异议信息
    protected View refundAppealInfoLayout;
    protected TextView refundAppealInfo;
    protected LinearLayout refundAppealInfoPicContent;
    
    
    /**
     * 退款详情布局
     */
    protected View refundInfoLayout;
    protected TextView refundCodeValue;
    protected TextView refundReasonView;
    protected TextView refundFeeView;
    protected TextView refundRemarkView;
    
    /**
     * 订单基础信息
     */
    protected TextView orderCodeValue;
    protected TextView servicesView;
    protected TextView buyerNameView;
    protected TextView payTypeView;
    protected TextView quotaLabelView;
    protected TextView appointTimeView;
    
    /**
     * 订单金额信息
     */
    protected View priceInfoLayout;
    protected TextView totalPriceView;
    protected TextView agentFeeView;
    protected TextView totalProductView;
    protected View productPriceInfoLayout;
    
    // 运费信息
    protected View postageInfoLayout;
    protected TextView postageView;
    
    // 收货人信息
    protected View consigneeInfoLayout;
    protected TextView consigneeNameView;
    protected TextView consigneePhoneView;
    protected TextView consigneeAddressView;
    
    
    // 备注信息
    protected View remarkInfoLayout;
    protected TextView remarkView;
    protected TextView createTimeView;
    
    /**
     * 空白布局
     */
    protected View blankView;
    protected ImageView blankPicView;
    protected TextView blankTipView;
    protected Button blankOpButton;

	
	protected AgentProductAdapter productAdapter;
	protected OrderShopProductAdapter orderAdapter;
	
	// 拨打电话对话框
	ConfirmDialog callDialog = null;
	
	/**
	 * Declared final, so the view lookups below cannot be replaced; after it returns, the view
	 * fields and operationBar are set from the inflated layouts.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_order_detail, null);
		
		final Bundle bundle = getArguments();
		if (bundle != null) {
			orderId = bundle.getLong("ek_orderid", 0L);
		}
		
		listView = (ListView) rootView.findViewById(R.id.lv_detail);
		
		// headerview
		View headerView = inflater.inflate(R.layout.agentorder_detail_header_layout, null);
		// isSelectable is false, so the header never reports an item click. Its children are
		// looked up through headerView because they are not in rootView's hierarchy until the list
		// lays the header out.
		listView.addHeaderView(headerView, null, false);
		
		// header top
		orderStateView = (TextView) headerView.findViewById(R.id.tv_orderstate);
		topTipView = (TextView) headerView.findViewById(R.id.tv_top_tip);
		
		// 退款申诉结果
		refundAppealResultLayout = (LinearLayout) headerView.findViewById(R.id.refund_appeal_result_layout);
		refundAppealResultLine1Name = (TextView) headerView.findViewById(R.id.refund_appeal_result_line1_name);
		refundAppealResultLine1Value = (TextView) headerView.findViewById(R.id.refund_appeal_result_line1_value);
		refundAppealResultLine2Name = (TextView) headerView.findViewById(R.id.refund_appeal_result_line2_name);
		refundAppealResultLine2Value = (TextView) headerView.findViewById(R.id.refund_appeal_result_line2_value);
		refundAppealResultMoneyLayout = (LinearLayout) headerView.findViewById(R.id.refund_appeal_result_hide_1);
		refundAppealResultMoney = (TextView) headerView.findViewById(R.id.refund_appeal_result_money);
		refundAppealResultDesLayout = (LinearLayout) headerView.findViewById(R.id.refund_appeal_result_hide_2);
		refundAppealResultDes = (TextView) headerView.findViewById(R.id.refund_appeal_result_des);
		
		// 异议
		refundAppealInfoLayout = headerView.findViewById(R.id.refund_appeal_info_layout);
        refundAppealInfo = (TextView) headerView.findViewById(R.id.refund_appeal_info);
        refundAppealInfoPicContent = (LinearLayout) headerView.findViewById(R.id.refund_appeal_info_pic_content);
        
     // 退款信息
        refundInfoLayout = headerView.findViewById(R.id.rl_refundinfo);
        refundCodeValue = (TextView) headerView.findViewById(R.id.tv_refundcode_value);
        refundReasonView = (TextView) headerView.findViewById(R.id.tv_reason);
        refundFeeView = (TextView) headerView.findViewById(R.id.tv_refund_fee);
        refundRemarkView = (TextView) headerView.findViewById(R.id.tv_refund_remark);
		
		// 基础信息
        orderCodeValue = (TextView) headerView.findViewById(R.id.tv_ordercode_value);
        servicesView = (TextView) headerView.findViewById(R.id.tv_services);
        buyerNameView = (TextView) headerView.findViewById(R.id.tv_buyername);
        appointTimeView = (TextView) headerView.findViewById(R.id.tv_appointtime);
        payTypeView = (TextView) headerView.findViewById(R.id.tv_paytype);
        quotaLabelView = (TextView) headerView.findViewById(R.id.tv_quato_label);
		
		// footerview
		View footerView = inflater.inflate(R.layout.agentorder_detail_footer_layout, null);
		// Added the same way as the header, as non-selectable, and the price, consignee and remark
		// views are read from footerView.
		listView.addFooterView(footerView, null, false);
		
		// 订单价格相关
        priceInfoLayout = footerView.findViewById(R.id.ll_priceinfo);
        totalPriceView = (TextView) footerView.findViewById(R.id.tv_total_price);
        agentFeeView = (TextView) footerView.findViewById(R.id.tv_agentfee);
        
        // 商品金额
        productPriceInfoLayout = footerView.findViewById(R.id.rl_product_priceinfo);
        totalProductView = (TextView) footerView.findViewById(R.id.tv_totalproduct);
        
     // 运费
        postageInfoLayout = footerView.findViewById(R.id.rl_postageinfo);
        postageView = (TextView) footerView.findViewById(R.id.tv_postage);
        
        // 收货人
        consigneeInfoLayout = footerView.findViewById(R.id.rl_consigneeinfo);
        consigneeNameView = (TextView) footerView.findViewById(R.id.tv_consignee_name);
        consigneePhoneView = (TextView) footerView.findViewById(R.id.tv_consignee_phone);
        consigneeAddressView = (TextView) footerView.findViewById(R.id.tv_consignee_address);
        
        // 备注
        remarkInfoLayout = footerView.findViewById(R.id.rl_remarkinfo);
        remarkView = (TextView) footerView.findViewById(R.id.tv_remark);
        createTimeView = (TextView) footerView.findViewById(R.id.tv_createtime);
		
		// 操作栏
		operationBar = new OrderViewHolder(this);
        operationBar.primaryButton = (Button) rootView.findViewById(R.id.btn_op_left_most);
        operationBar.secondaryButton = (Button) rootView.findViewById(R.id.btn_op_left);
        operationBar.tertiaryButton = (Button) rootView.findViewById(R.id.btn_op_right);
        operationBar.actionView = rootView.findViewById(R.id.rl_operation);
        
        // 空布局
        blankView = rootView.findViewById(R.id.i_blank);
        blankPicView = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        blankTipView = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        blankOpButton = (Button) blankView.findViewById(R.id.btn_blank_op);
		
		return rootView;
	}
	
	/**
	 * Does nothing in this class.
	 */
	@Override
	public void refreshOrders() {
		
	}
	
	/**
	 * Keeps the activity for updateOperationButtons, which reads a color from its resources, and
	 * for showCallDialog, which builds the dialog on it.
	 */
	@Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
	
	/**
	 * 更新操作按钮
	 * @param viewHolder 操作按钮ViewHolder
	 * @param baseOrder 订单对象
	 */
	protected final void updateOperationButtons(OrderViewHolder viewHolder, final BaseAgentOrder baseOrder) {
		int orderState = baseOrder.getOrderState();
		
		// Each call first shows the bar and the primary button and resets the tertiary button's
		// text color and background, so a reused holder starts from the same base. States missing
		// from the switch keep the secondary and tertiary buttons as they were.
		viewHolder.actionView.setVisibility(View.VISIBLE);
		viewHolder.primaryButton.setVisibility(View.VISIBLE); // 联系买家
		
		viewHolder.primaryButton.setText("联系买家");
		viewHolder.tertiaryButton.setTextColor(activity.getResources().getColor(R.color.white));
		viewHolder.tertiaryButton.setBackgroundResource(R.drawable.seller_blue_selector);
		
		// The primary button always gets a CallBuyerListener, even for states 85 and 90, where the
		// whole bar is then hidden below.
		viewHolder.primaryButton.setOnClickListener(new CallBuyerListener(this, baseOrder));
		
		switch(orderState) {
		case 10:
			// Calling equals on the constant means a null order source simply takes the else
			// branch and hides the button.
			if (PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(baseOrder.getOrderSource())) {
				viewHolder.secondaryButton.setText("修改报价");
				viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                viewHolder.secondaryButton.setOnClickListener(new AgentQuotaRequestListener(this, baseOrder));
			} else {
				viewHolder.secondaryButton.setVisibility(View.GONE);
			}
			
			// For example, state 10 with pay type 20 and a different source hides the secondary
			// button and shows the tertiary one with a ConfirmReceiptListener; any other pay type
			// hides the tertiary one too.
			if (baseOrder.getPayType() == 20) { // 指定支付方式下可以确认收款
				viewHolder.tertiaryButton.setText("确认收款");
				viewHolder.tertiaryButton.setVisibility(View.VISIBLE);
				viewHolder.tertiaryButton.setOnClickListener(new ConfirmReceiptListener(this, baseOrder));
			} else {
				viewHolder.tertiaryButton.setVisibility(View.GONE);
			}
			
			break;
			
		// Only the secondary button is offered next to the primary one, bound to
		// OrderCommitListener.
		case 30:
			viewHolder.tertiaryButton.setVisibility(View.GONE);			
			viewHolder.secondaryButton.setText("确认发货");
			viewHolder.secondaryButton.setVisibility(View.VISIBLE);
			viewHolder.secondaryButton.setOnClickListener(new OrderCommitListener(this, baseOrder));
			break;
			
		// States 45 and 50 leave just the primary button visible.
		case 45:
			viewHolder.secondaryButton.setVisibility(View.GONE);
			viewHolder.tertiaryButton.setVisibility(View.GONE);
			break;
		case 50:
			viewHolder.secondaryButton.setVisibility(View.GONE);
			viewHolder.tertiaryButton.setVisibility(View.GONE);
			break;
			
		// Both texts come from string resources; the secondary button gets OrderCloseListener and
		// the tertiary one gets AgentQuotaListener.
		case 5:
			viewHolder.secondaryButton.setText( R.string.text_agent_refuse_quato);
			viewHolder.secondaryButton.setVisibility(View.VISIBLE);//拒绝报价
            viewHolder.secondaryButton.setOnClickListener(new OrderCloseListener(this, baseOrder));
		
           viewHolder.tertiaryButton.setText(R.string.text_agent_now_quato);
			viewHolder.tertiaryButton.setVisibility(View.VISIBLE); //立即报价
			viewHolder.tertiaryButton.setOnClickListener(new AgentQuotaListener(this, baseOrder));	
			break;
		// Only the secondary button is offered, bound to DealRefundListener.
		case 80:
			viewHolder.tertiaryButton.setVisibility(View.GONE);
			viewHolder.secondaryButton.setText(R.string.seller_deal_refund);
			viewHolder.secondaryButton.setVisibility(View.VISIBLE);
			viewHolder.secondaryButton.setOnClickListener(new DealRefundListener(this, baseOrder));
			break;
			
		// Hiding actionView also hides the primary button that was made visible at the top.
		case 85:
		case 90:
			viewHolder.actionView.setVisibility(View.GONE);
			break;
			
		// These three states share one layout: a secondary button bound to
		// OrderStatusUpdateListener, with the tertiary button hidden.
		case 60:
		case 70:
		case 110:
			viewHolder.secondaryButton.setText("删除");
			viewHolder.secondaryButton.setVisibility(View.VISIBLE);
            viewHolder.secondaryButton.setOnClickListener(new OrderStatusUpdateListener(this, baseOrder));
            viewHolder.tertiaryButton.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * 显示拨打电话对话框
	 * @param callNumber 要拨打的电话号码
	 */
	public final void showCallDialog(String callNumber) {
		// The dialog is created once on the saved activity and reused on later calls.
		if (callDialog == null) {
			callDialog = new ConfirmDialog(activity);
		}

		// The texts and the cancelable flag are set again on each call, and both button listeners
		// are replaced after display, so the left button always dials the latest callNumber.
		callDialog.setMessage(getString(R.string.seller_confirm_msg_call_pick));
		callDialog.setLeftText(getString(R.string.seller_call_now));
		callDialog.setRightText(getString(R.string.cancel));
		callDialog.setCancelable(true);
		callDialog.displayDialog();
		callDialog.getLeftButton().setOnClickListener(new CallClickListener(this, callNumber));
		callDialog.getRightButton().setOnClickListener(new ClickRefreshListener(this));
	}
	
	/**
	 * 显示列表和操作栏，隐藏空白布局
	 */
	protected final void showRefundDialog(){
		// 列表布局
        listView.setVisibility(View.VISIBLE);
        // Relies on onCreateView having set listView, the bar and blankView. Only the bar as a
        // whole is shown here; which buttons inside it show is still up to updateOperationButtons.
        operationBar.actionView.setVisibility(View.VISIBLE);
        // 空布局
        blankView.setVisibility(View.GONE);
	}
	
	/**
     * 判断是否重复点击
     * @return true:不重复点击；false:重复点击
     */
    protected final boolean isRepeatClick() {
        // lastClickTime is updated on both branches, so the gap is measured from the latest tap.
        // After an accepted tap at T, taps at T+1000 and T+2000 both return false, and one at
        // T+3600 returns true.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1500) {
            lastClickTime = currentTime;
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
}
