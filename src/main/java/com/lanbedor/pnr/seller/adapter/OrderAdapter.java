/*
 * Binds a list of agent orders to rows of purchaseorder_item_layout and wires each row's buttons
 * to small listener classes that hold the adapter and the order. getView fills the texts from the
 * order and picks the status colour and the total-price text from the order state. It then uses
 * the state and userRole to choose which of the two action buttons to show and which listener each
 * gets. The listeners share the adapter's context, confirm dialog, user role, action fragment and,
 * through isClickValid, lastClickTime, so one debounce window covers every order button in the
 * list.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.logistics.OrderActionFragment;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.lanbedor.mobsite.util.AppUtils;

import java.util.List;

public final class OrderAdapter extends BaseAdapter  {

	/**
	 * Set directly by the owner; getCount and getItem treat null as empty.
	 */
	public List<BaseAgentOrder> orders = null;
	long lastClickTime = 0; // 上次点击订单相关按钮的时间，防快速点击
	private LayoutInflater inflater;
	/**
	 * Several listeners cast this to Activity to start screens for a result, so it must be an
	 * Activity when those buttons are used.
	 */
	Context context;
	/**
	 * Created on first use by CallConfirmListener and reused for every row's call prompt.
	 */
	ConfirmDialog confirmDialog;
	/**
	 * Role 1 shows the shop name, the contact-shop button and its own set of action buttons. Any
	 * other value takes the buyer branch in getView and in CallListener.
	 */
	public int userRole = 1; 
	/**
	 * Receives the actions the listeners request; listeners that launch activities also set its
	 * currentOrder.
	 */
	OrderActionFragment actionFragment;

	public OrderAdapter(Context context,OrderActionFragment fragment) {
		inflater = LayoutInflater.from(context);
		this.context=context;
		this.actionFragment=fragment;
	}

	/**
	 * Rebuilds a row's service labels. A null or empty list clears the container and then
	 * returns.
	 */
	private void addServiceViews(AgentOrderViewHolder viewHolder, List<AgentService> agentServices) {
        if (agentServices == null || agentServices.size() == 0) {
            viewHolder.agentInfoLayout.removeAllViews();
            return;
        }
        
        // The dimension is read as pixels, so this margin and the text size below are used without
        // further scaling.
        int agentRightMargin=(int) context.getResources().getDimension(R.dimen.seller_common_padding_left_right);
        // Every label shares this one params instance, so each gets the same right margin.
        LinearLayout.LayoutParams agentInfoItemLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        agentInfoItemLayoutParam.rightMargin = agentRightMargin;
        
        // Cleared first so a recycled row does not keep the previous order's labels; three
        // services give three single-line labels, each cut with an ellipsis at the end.
        viewHolder.agentInfoLayout.removeAllViews();
        
        for (AgentService as : agentServices) {
            TextView agent = new TextView(context);
            agent.setLayoutParams(agentInfoItemLayoutParam);
            agent.setLines(1);
            agent.setEllipsize(TextUtils.TruncateAt.END);
            agent.setTextColor(context.getResources().getColor(R.color.ui_font_grey));
            agent.setText(as.getName());
            agent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.seller_font_size_15sp));
            viewHolder.agentInfoLayout.addView(agent);
        }
    }

	/**
	 * Returns whether more than 1.5 seconds passed since the previous click;
	 * the click time is recorded either way.
	 */
	static boolean isClickValid(OrderAdapter adapter) {
		// The test is strictly greater than, so a click exactly 1500 ms after the last one is
		// refused. Because the time is stored even when a click is refused, taps at t, t+1000 and
		// t+2000 leave only the first accepted, since each gap is 1000 ms. lastClickTime starts at
		// 0, so the first click is accepted.
		long interval = 1500;
		boolean isValied = false;
		long currentTime = System.currentTimeMillis();
		if ((currentTime - adapter.lastClickTime) > interval) {
			adapter.lastClickTime = currentTime;
			isValied = true;
		} else {
			adapter.lastClickTime = currentTime;
			isValied = false;
		}
		return isValied;
	}

	/**
	 * Returns the number of items. 
	 */
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	/**
	 * Returns the item at the given position. 
	 */
	public Object getItem(int position) {
		return orders == null ? null : orders.get(position);
	}

	/**
	 * Returns the item ID at the given position.
	 */
	public long getItemId(int position) {
		// Positions double as ids, so an id does not follow its order when orders changes.
		return position;
	}

	/**
	 * Returns the view at the given position. If its convertView is null,then
	 * inflate a new view as the layout for each item and load data into the
	 * view. Otherwise, directly use convertView.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		AgentOrderViewHolder viewHolder;
		if (convertView == null) {
			// The holder receives the adapter, and all row subviews are looked up once here and
			// stored in the tag.
			viewHolder = new AgentOrderViewHolder(this);
			// Inflated against parent without attaching to it, so the list supplies the layout
			// params.
			convertView = inflater.inflate(R.layout.purchaseorder_item_layout,
					parent, false);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_order_p_no);
			viewHolder.buyerName = (TextView) convertView.findViewById(R.id.tv_buyername);
			viewHolder.buyTime = (TextView) convertView.findViewById(R.id.tv_agentshop);
			viewHolder.orderStatus = (TextView) convertView.findViewById(R.id.tv_orderstatus);
			viewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_flagshe);
			viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.tv_totalprice);
			viewHolder.buyerLayout = (TextView) convertView.findViewById(
					R.id.label_pay_type);
			viewHolder.agentInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_services_container);
			viewHolder.operateLayout = (TextView) convertView
					.findViewById(R.id.tv_appointtime);
			viewHolder.telButton = (Button)convertView.findViewById(R.id.btn_orderop_1);
			viewHolder.leftButton=(Button)convertView.findViewById(R.id.btn_orderop_2);
			viewHolder.rightButton=(Button)convertView.findViewById(R.id.btn_orderop_3);
			viewHolder.divider=convertView.findViewById(R.id.rl_order_operate);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AgentOrderViewHolder) convertView.getTag();
		}

		// This line is not reached with a null list, because getCount then reports zero rows.
		final BaseAgentOrder order = orders.get(position);
		// Shows the order id after the order-number label.
		viewHolder.priceText.setText("代购单号："+order.getOrderId());

		// Colour by state: 5 green, 10, 80 and 85 red, 45 orange, and grey for every other state.
		switch (order.getOrderState()) {
		case 5:
			viewHolder.orderStatus.setTextColor(context
					.getResources().getColor(R.color.seller_common_green_font));
			break;
		case 10:
			viewHolder.orderStatus.setTextColor(context
					.getResources().getColor(R.color.seller_red_font));
			break;
		case 45:
			viewHolder.orderStatus.setTextColor(context
					.getResources().getColor(R.color.seller_orange_font));
			break;
		case 80:
		case 85:
			viewHolder.orderStatus.setTextColor(context
					.getResources().getColor(R.color.seller_red_font));
			break;
		default:
			viewHolder.orderStatus.setTextColor(context
					.getResources().getColor(R.color.seller_common_grey_font));
			break;

		}

		viewHolder.orderStatus.setText(order.getStateName());
		
		// Role 1 shows the shop name. Other roles show the buyer's real name, or the buyer name
		// when the real name is null or empty.
		if (userRole == 1) {
			viewHolder.buyerName.setText("代购店铺：");
			viewHolder.buyTime.setText(order.getShopName());
		} else {
			viewHolder.buyerName.setText("买家姓名：");
			String name = order.getBuyerInfo().getBuyerRealName();
			viewHolder.buyTime.setText(TextUtils.isEmpty(name)?order.getBuyerInfo().getBuyerName():name);
		}

		// Rebuilt on every bind, recycled rows included.
		addServiceViews(viewHolder, order.getAgentServices());
		
		viewHolder.operateLayout.setText("约定时间：" + order.getReservationTime());

		// States 5 and 110 hide the total. States 60 and 70 with a zero amount show the not-quoted
		// text. Any other state, and 60 or 70 with a non-zero amount, shows the total; for
		// example, state 30 with amount 0 still shows a total line built from 0.
		if (order.getOrderState() == 5 || order.getOrderState() == 110) {
		    viewHolder.totalPrice.setVisibility(View.GONE);
		} else {
		    if (order.getOrderState() == 70 || order.getOrderState() == 60) {
		        if (order.getTotalAmount().longValue() == 0L) {
		            viewHolder.totalPrice.setVisibility(View.VISIBLE);
		            viewHolder.totalPrice.setText("未报价");
		        } else {
		            viewHolder.totalPrice.setVisibility(View.VISIBLE);
		            viewHolder.totalPrice.setText("合计"+AppUtils.centsToYuan(String.valueOf(order.getTotalAmount()))+"元");
		        }
		        
		    } else {
		        viewHolder.totalPrice.setVisibility(View.VISIBLE);
		        viewHolder.totalPrice.setText("合计"+AppUtils.centsToYuan(String.valueOf(order.getTotalAmount()))+"元");
		    }
		    
		}
		
		
		// If the pay type maps to OrderTag.DEFAULT, the label is hidden; any other tag shows the
		// pay type name on the tag's colour.
		OrderTag tag = OrderTag.fromPayType(order.getPayType());
		if (tag == OrderTag.DEFAULT) {
			viewHolder.buyerLayout.setVisibility(View.GONE);
		} else {
			viewHolder.buyerLayout.setVisibility(View.VISIBLE);
			viewHolder.buyerLayout.setText(OrderTag.payTypeName(order.getPayType()));
			viewHolder.buyerLayout.setBackgroundColor(tag.color);
		}

		int curStatus = order.getOrderState();
		// The divider is shown in every state, even when the default case hides both action
		// buttons.
		viewHolder.divider.setVisibility(View.VISIBLE);
		if (userRole == 1) {
			viewHolder.telButton.setText("联系店铺");
		} else {
			viewHolder.telButton.setText("联系买家");
			viewHolder.telButton.setTextColor(context.getResources().getColor(R.color.seller_common_blue));
			viewHolder.telButton.setBackgroundResource(R.drawable.selector_blue_border_rectangle_button);
		}
		// A new listener is set on every bind, so a recycled row never calls the previous order's
		// number.
		viewHolder.telButton.setOnClickListener(new CallConfirmListener(this, order));
		// Each handled state sets both action buttons' visibility, so a recycled row shows nothing
		// stale. The default branch hides both.
		switch (curStatus) {
		case 5:
			// State 5: role 1 can cancel the application; other roles can refuse or submit a
			// quote.
			if (userRole == 1) {
				viewHolder.leftButton.setText("取消申请");
				viewHolder.leftButton.setVisibility(View.VISIBLE);
				viewHolder.leftButton.setOnClickListener(new CancelApplyListener(this,order));
				viewHolder.rightButton.setVisibility(View.GONE);
			} else {
				viewHolder.leftButton.setText(R.string.text_agent_refuse_quato);
				viewHolder.leftButton.setVisibility(View.VISIBLE);
				viewHolder.leftButton.setOnClickListener(new RefuseQuotaListener(this,order));
				viewHolder.rightButton.setText(R.string.text_agent_now_quato);
				viewHolder.rightButton.setVisibility(View.VISIBLE);
				viewHolder.rightButton.setOnClickListener(new AgentQuotaListener(this,order));
			}
			break;
		case 10:
			if (userRole == 1) {
				viewHolder.leftButton.setText("取消申请");
				viewHolder.leftButton.setVisibility(View.VISIBLE);
				viewHolder.leftButton.setOnClickListener(new CancelRequestListener(this,order));
				// Pay type 20 hides the pay button; any other pay type shows it with a
				// PayListener.
				if (order.getPayType().intValue() == 20) {
					viewHolder.rightButton.setVisibility(View.GONE);
				} else {
					viewHolder.rightButton.setText("去付款");
					viewHolder.rightButton.setVisibility(View.VISIBLE);
					viewHolder.rightButton.setOnClickListener(new PayListener(this,order));
				}
			} else {
				// The constant is on the left of equals, so a null source simply hides the
				// modify-quote button.
				if (PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(order.getOrderSource())) {
					viewHolder.leftButton.setText("修改报价");
					viewHolder.leftButton.setVisibility(View.VISIBLE);
					viewHolder.leftButton.setOnClickListener(new ModifyQuotaListener(this,order));
				} else {
					viewHolder.leftButton.setVisibility(View.GONE);
				}
				
				// For pay type 20 the right button confirms receipt through a
				// ConfirmReceiptClickListener; other pay types hide it.
				if (order.getPayType().intValue() == 20) {
					viewHolder.rightButton.setText("确认收款");
					viewHolder.rightButton.setVisibility(View.VISIBLE);
					viewHolder.rightButton.setOnClickListener(new ConfirmReceiptClickListener(this,order));
				} else {
					viewHolder.rightButton.setVisibility(View.GONE);
				}
				
			}
			break;
		case 30:
			// State 30: role 1 gets a refund button only when the order's refund flag is set;
			// other roles get the delivery confirmation.
			viewHolder.rightButton.setVisibility(View.GONE);
            if (userRole == 1) {
            	if (!order.isRefundFlag()) {
            		viewHolder.leftButton.setVisibility(View.GONE);
				} else {
					viewHolder.leftButton.setText("申请退款");
					viewHolder.leftButton.setVisibility(View.VISIBLE);
					viewHolder.leftButton.setOnClickListener(new RefundListener(this,order));
				}

            } else {
            	viewHolder.leftButton.setText("确认发货");
    			viewHolder.leftButton.setVisibility(View.VISIBLE);
    			viewHolder.leftButton.setOnClickListener(new DeliverConfirmListener(this,order));
            }
			break;
		case 45:
			// State 45: role 1 always gets the receipt confirmation, plus a refund request when
			// the refund flag is set; other roles get no action buttons.
			if (userRole == 1) {
				if (order.isRefundFlag()) {
					viewHolder.leftButton.setText("申请退款");
					viewHolder.leftButton.setVisibility(View.VISIBLE);
					viewHolder.leftButton.setOnClickListener(new RefundRequestListener(this,order));	
				} else {
					viewHolder.leftButton.setVisibility(View.GONE);
				}
				viewHolder.rightButton.setText("确认收货");
				viewHolder.rightButton.setVisibility(View.VISIBLE);
				viewHolder.rightButton.setOnClickListener(new ReceiptConfirmListener(this,order));
			} else {
				viewHolder.leftButton.setVisibility(View.GONE);
				viewHolder.rightButton.setVisibility(View.GONE);
			}
			break;
		case 80:

            // State 80 offers only the refund-handling button, and only to roles other than 1.
            // State 85 is coloured above but has no case here, so it falls to the default.
            viewHolder.rightButton.setVisibility(View.GONE);
            if (userRole == 1) {
                viewHolder.leftButton.setVisibility(View.GONE);
            } else {
            	viewHolder.leftButton.setText(R.string.seller_deal_refund);
    			viewHolder.leftButton.setVisibility(View.VISIBLE);
    			viewHolder.leftButton.setOnClickListener(new DealRefundClickListener(this,order));
            }
			break;
		case 50:
		case 90:
			viewHolder.leftButton.setVisibility(View.GONE);
			viewHolder.rightButton.setVisibility(View.GONE);
			break;
		case 60:
		case 70:
		case 110:
			// States 60, 70 and 110 offer only deletion.
			viewHolder.leftButton.setText("删除");
			viewHolder.leftButton.setVisibility(View.VISIBLE);
			viewHolder.leftButton.setOnClickListener(new DeleteOrderListener(this,order));
			viewHolder.rightButton.setVisibility(View.GONE);
			break;
		default:
			viewHolder.leftButton.setVisibility(View.GONE);
			viewHolder.rightButton.setVisibility(View.GONE);
			break;
		}

		return convertView;
	}



}
