/*
 * Binds a list of seller orders to row views and attaches per-row action listeners. getView reuses
 * an OrderViewHolder stored as the row's tag. It fills in buyer, time, an underlined order number,
 * product pictures, a state-colored status, the total and the pay and pickup labels. It then picks
 * the operation buttons from the order state, pay type and delivery type. Each button gets a fresh
 * listener holding this adapter and the order; those listeners read the callback and context
 * fields directly and share lastClickTime through checkClickInterval, so an accepted tap on any
 * row's button blocks taps on every row for the interval.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BuyerInfo;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.OrderProductBean;
import com.lanbedor.pnr.seller.logistics.OrderActionFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 订单列表adapter实现
 */
public final class OrderListAdapter extends BaseAdapter
{
	/**
	 * Null until setOrders is called; meanwhile getCount reports zero rows and getItem returns
	 * null.
	 */
	private List<OrderBean> orders = null;
	
	/**
	 * Also read by RefundClickListener to build its Intent.
	 */
	Context context;
	/** 最多展示商品图片数 */
	private final int maxGoodsPics = 4;
	/**
	 * Receiver of every row action; OrderLongClickListener checks it for null, while the click
	 * listeners call it directly.
	 */
	OrderActionFragment callback;
	
	private LayoutInflater inflater;
	
	/**
	 * The inflater is taken from c once and reused for every new row.
	 */
	public OrderListAdapter(Context c, OrderActionFragment d) {
		inflater = LayoutInflater.from(c);
		this.context = c;
		this.callback = d;
	}
	
	/**
	 * Stores the caller's list reference and refreshes the view, so the rows are rebuilt from this
	 * list.
	 */
	public final void setOrders(List<OrderBean> orders) {
		this.orders = orders;
		this.notifyDataSetChanged();
	}
	
	/** 点击间隔 */
	private final static long ANTICHATTER_INTERVAL = 1500;
	/** 最新一次点击时刻（防抖） */
	long lastClickTime = 0;
	/** 
	 * 防抖功能，防止快速多次点击按钮
	 */
	static boolean checkClickInterval(OrderListAdapter self) {
		long curTime = System.currentTimeMillis();
		// Passes only if strictly more than 1500 ms have gone by since the previous call; the
		// first call passes because lastClickTime starts at 0.
		boolean checkPass = curTime - self.lastClickTime > ANTICHATTER_INTERVAL;
		// Stored even when the check fails, so taps at 0, 1000, 2000 and 3600 ms give pass, fail,
		// fail, pass: each gap is measured from the last tap, not the last accepted one.
		self.lastClickTime = curTime;
		return checkPass;
	}
	
	@Override
	public final int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public final Object getItem(final int pos) {
		return orders == null ? null : orders.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(final int pos, View convertView, final ViewGroup parent)	{
		final OrderViewHolder holder;
		// Child views are looked up only for a new row; recycled rows reuse the holder from the
		// tag, so everything set below must be set again on each bind.
		if (null == convertView)
		{
			holder = new OrderViewHolder(this);
			convertView = this.inflater.inflate(R.layout.order_item_layout, parent, false);
			holder.buyerNameView = (TextView) convertView.findViewById(R.id.tv_buyername);
			holder.buyTimeView = (TextView) convertView.findViewById(R.id.tv_buytime);
			holder.orderStatusView = (TextView) convertView.findViewById(R.id.tv_orderstatus);
			holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.rl_order_goods);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_totalprice);
			
			holder.leftButton = (Button) convertView.findViewById(R.id.btn_orderop_left);
			holder.rightButton = (Button) convertView.findViewById(R.id.btn_orderop_right);

			holder.telButton = (Button) convertView.findViewById(R.id.btn_orderop_tel);

			holder.orderNoView = (TextView) convertView.findViewById(R.id.tv_order_p_no);
			holder.operateLayout = convertView.findViewById(R.id.rl_order_operate);
			
			holder.payTypeLabel = (TextView) convertView.findViewById(R.id.label_pay_type);
			holder.pickupTypeLabel = (TextView) convertView.findViewById(R.id.label_pickup_type);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
			
		final OrderBean order = this.orders.get(pos);
		
		BuyerInfo buyerInfo = order.getBuyerInfo();
		holder.buyerNameView.setText(buyerInfo.getBuyerName());
		holder.buyTimeView.setText(order.getSubmitDate());
		String orderId = "订单号：" + order.getOrderId();
		// For order id 123 the text is 订单号：123, of length 7, so the span covers indices 4 to 7,
		// just the digits.
		SpannableString ss = new SpannableString(orderId);
		UnderlineSpan uspan = new UnderlineSpan();
		// 下划线从第4个字符开始，跳过“订单号：”前缀
		ss.setSpan(uspan, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.orderNoView.setText(ss);
		// A new long-press listener is set on each bind, replacing the one left from the row's
		// previous order.
		holder.orderNoView.setOnLongClickListener(new OrderLongClickListener(this, order));
		
		// 展示商品图片
		bindGoodsImages(holder, order);
		
		// 订单状态
		switch (order.getOrderState()) {
		// States 10, 15, 80 and 85 share the red font, 30 is green, 40 and 45 are orange, and any
		// other state falls to grey.
		case 10:
		case 15:
			holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.seller_red_font));
			break;
		case 30:
			holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.seller_common_green_font));
			break;
		case 40:
		case 45:
			holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.seller_orange_font));
			break;
		case 80:
		case 85:
			holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.seller_red_font));
			break;
		default:
			holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.seller_common_grey_font));
		}
		// The status text comes from the order itself; only its color is chosen from the state
		// code above.
		holder.orderStatusView.setText(order.getStateName());
		
		
		// 合计
		holder.totalPriceView.setText("合计" + AppUtils.centsToYuan(String.valueOf(order.getRealPayAmount())) + "元");
		
		// 支付类型标签
		if (OrderTypeTag.payTypeTag(order.getPayType()) == OrderTypeTag.DEFAULT) {
			// A DEFAULT tag hides the label; payTypeTag maps only 10, 20 and 40, so pay type 30
			// stays hidden even though payTypeName has a name for it.
			holder.payTypeLabel.setVisibility(View.GONE);
		} else {
			holder.payTypeLabel.setVisibility(View.VISIBLE);
			holder.payTypeLabel.setText(OrderTypeTag.payTypeName(order.getPayType()));
			holder.payTypeLabel.setBackgroundColor(OrderTypeTag.payTypeTag(order.getPayType()).color);
		}
		// 取货方式标签
		if (OrderTypeTag.pickupTypeTag(order.getDeliveryType()) == OrderTypeTag.DEFAULT) {
			// Likewise only delivery types 10, 20 and 30 show a pickup label; type 40, which gets
			// its own button below, shows none.
			holder.pickupTypeLabel.setVisibility(View.GONE);
		} else {
			holder.pickupTypeLabel.setVisibility(View.VISIBLE);
			holder.pickupTypeLabel.setText(OrderTypeTag.pickupTypeName(order.getDeliveryType()));
			holder.pickupTypeLabel.setBackgroundColor(OrderTypeTag.pickupTypeTag(order.getDeliveryType()).color);
		}
		
		// 商户操作按钮
		int state = order.getOrderState();
		// 所有按钮展示恢复初始状态
		holder.operateLayout.setVisibility(View.VISIBLE);
		// Reset before the switch because rows are recycled; each case then sets both buttons'
		// visibility itself, so no earlier row's button layout carries over.
		holder.telButton.setVisibility(View.GONE);
		switch (state) {
		// State 10: the right button always changes the amount, while the left one depends on pay
		// type: 20 confirms money received, 10 with delivery type 30 cancels the unpaid order, and
		// anything else hides it.
		case 10:
			this.setWhiteButtonStyle(holder.rightButton);
			this.setOrangeButtonStyle(holder.leftButton);
			holder.rightButton.setText(R.string.seller_modify_money);
			holder.rightButton.setOnClickListener(new ModifyPriceClickListener(this, order));
			// 线上到付
			if (order.getPayType() == 20) {
				holder.leftButton.setText(R.string.seller_confirm_getmoney);
				holder.leftButton.setOnClickListener(new ReceiveMoneyClickListener(this, order));
			}
			// 在线支付
			else if (order.getPayType() == 10) {

				// Restyled white, overriding the orange set at the start of this case.
				if (order.getDeliveryType() == 30) {
					setWhiteButtonStyle(holder.leftButton);
					holder.leftButton.setText("取消订单");
					holder.leftButton.setVisibility(View.VISIBLE);
					holder.leftButton.setOnClickListener(new CancelUnpaidOrderClickListener(
							this, order));
				} else {
					holder.leftButton.setVisibility(View.GONE);
				}
			} else {
				holder.leftButton.setVisibility(View.GONE);
			}
			break;
		// 摄账申请，可拒绝、同意
		case 15:
			// State 15: both buttons are white, the left refuses and the right agrees.
			this.setWhiteButtonStyle(holder.leftButton);
			this.setWhiteButtonStyle(holder.rightButton);
			holder.leftButton.setText(R.string.seller_refuse_shezhang);
			holder.leftButton.setOnClickListener(new RefuseShezhangClickListener(this, order));
			holder.rightButton.setText(R.string.seller_agree_shezhang);
			holder.rightButton.setOnClickListener(new AgreeShezhangClickListener(this, order));
			break;
		// State 30: the orange right button follows delivery type, 10 marks preparation complete,
		// 20 and 40 both open the send-stock confirmation through different listeners, others hide
		// it; pay type 40 adds a left cancel button.
		case 30:
			this.setOrangeButtonStyle(holder.rightButton);
			// 商铺摄账，可取消订单
			if (40 == order.getPayType()) {
				setWhiteButtonStyle(holder.leftButton);
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.leftButton.setText(R.string.seller_cancel_order);
				holder.leftButton.setOnClickListener(new CancelShezhangOrderClickListener(
						this, order));
			} else {
				// 非摄账隐藏取消订单按钮
				holder.leftButton.setVisibility(View.GONE);
			}
			// 自提，确认准备完毕
			if (order.getDeliveryType() == 10) {
				holder.rightButton.setText(R.string.seller_prepare_complete);
				holder.rightButton.setOnClickListener(new PrepareCompleteClickListener(this, order));
			}
			// 配送，填写物流
			else if (order.getDeliveryType() == 20) {
				holder.rightButton.setText(R.string.seller_postage_confirm);
				holder.rightButton.setOnClickListener(new PostageConfirmClickListener(this,
						order));
			} 
			// 填写物流
			else if (order.getDeliveryType() == 40) {
				holder.rightButton.setText(R.string.seller_postage_confirm);
				holder.rightButton.setOnClickListener(new ConfirmSpotDeliveryClickListener(
						this, order));
			}
			// 隐藏右下按钮
			else {
				holder.rightButton.setVisibility(View.GONE);
			}
			break;
		// States 40 and 45 keep only a left cancel button for pay type 40; for other pay types the
		// whole operation bar is hidden.
		case 40:
		case 45:
			// 隐藏右下按钮
			holder.rightButton.setVisibility(View.GONE);
			// 商铺摄账，可取消操作
			if (order.getPayType() == 40) {
				setWhiteButtonStyle(holder.leftButton);
				holder.leftButton.setText(R.string.seller_cancel_order);
				holder.leftButton.setOnClickListener(new CancelOrderClickListener(
						this, order));
			} else {
				// 非摄账隐藏操作按钮
				holder.leftButton.setVisibility(View.GONE);
				holder.operateLayout.setVisibility(View.GONE);
			}
			break;
		// 退款申请，可处理退款
		case 80:
			// 隐藏左下按钮
			holder.leftButton.setVisibility(View.GONE);
			// State 80 shows a single white right button that opens the refund screen.
			this.setWhiteButtonStyle(holder.rightButton);
			holder.rightButton.setText(R.string.seller_deal_refund);
			holder.rightButton.setOnClickListener(new RefundClickListener(
					this, order));
			break;
		default:
			// 隐藏操作按钮
			holder.leftButton.setVisibility(View.GONE);
			// Every other state, 85 included, shows no operation bar even though 85 is colored red
			// above.
			holder.rightButton.setVisibility(View.GONE);
			holder.operateLayout.setVisibility(View.GONE);
			break;
		}
		
		return convertView;
	}	
	
	/**
	 * Both style helpers also make the button visible, so showing a button needs no separate
	 * setVisibility call.
	 */
	private void setOrangeButtonStyle(Button btn) {
		btn.setVisibility(View.VISIBLE);
		btn.setBackgroundResource(R.drawable.seller_btn_orange_bg_selector);
		btn.setTextColor(context.getResources().getColor(
				R.color.seller_white));
	}
	private void setWhiteButtonStyle(Button btn) {
		btn.setVisibility(View.VISIBLE);
		btn.setBackgroundResource(R.drawable.seller_btn_white_bg_selector);
		btn.setTextColor(context.getResources().getColor(
				R.color.seller_common_grey_font));
	}
	
	/** 展示商品图片 */
	private void bindGoodsImages(OrderViewHolder holder, OrderBean order) {
		// Rebuilds the picture strip on each bind: 1 product shows its picture plus a title, 2 or
		// 3 show one picture each, and 4 or more show the first three plus a count, e.g. 6
		// products give three pictures and 共6件.
		List<OrderProductBean> products = order.getOrderProducts();
		// 无图片，退出
		if (products == null || products.size() == 0) {
			// Cleared even with nothing to show, so a recycled row drops the previous order's
			// pictures.
			holder.goodsContainer.removeAllViews();
			return;
		}
		// 获取dimension并转换
		int size = (int) this.context.getResources().getDimension(R.dimen.seller_order_goods_pic_size);
		
		// 设置以后不变的图片高、宽属性
		LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(size, size);
		// One LayoutParams instance is shared by every picture added in this call, giving each the
		// same square size, vertical centering and right margin; the int cast above drops any
		// fraction from the pixel dimension.
		picParams.gravity = Gravity.CENTER_VERTICAL;
		picParams.rightMargin = (int) this.context.getResources().getDimension(R.dimen.seller_common_padding_left_right);
		
		// 重置图片区域，防止残留
		holder.goodsContainer.removeAllViews();
		
		// 图片总数
		int count = products.size();
		if (count == 1) {
			// 一张图片
			ImageView pic = new ImageView(this.context);
			pic.setLayoutParams(picParams);
			// With a single product, count - 1 is 0, so picture and title both come from the first
			// product.
			ImageLoader.getInstance().displayImage(
					products.get(count - 1).getDefaultPic(),
					pic, BaseApplication.imageOptions);
			holder.goodsContainer.addView(pic);
			// 文字
			TextView t = new TextView(this.context);
			LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.seller_common_padding_left_right);
			t.setLayoutParams(tParams);
			// setLines makes the view exactly two lines tall, and longer titles are cut with an
			// ellipsis at the end.
			t.setLines(2);
			t.setMaxLines(2);
			t.setEllipsize(TextUtils.TruncateAt.END);
			t.setTextColor(this.context.getResources().getColor(R.color.seller_common_black_font));
			t.setText(products.get(count - 1).getTitle());
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.seller_font_size_15sp));
			holder.goodsContainer.addView(t);
		} else if (1 < count && count < 4) {
			// 两张、三张
			for (int i = 0; i < count; i ++) {
				OrderProductBean product = products.get(i);
				ImageView pic = new ImageView(this.context);
				pic.setLayoutParams(picParams);
				ImageLoader.getInstance().displayImage(product.getDefaultPic(), pic, BaseApplication.imageOptions);
				holder.goodsContainer.addView(pic);
			}
		} else if (count >= 4) {
			// 三张带件数
			for (int i = 0; i < 3; i ++) {
				// Only indices 0 to 2 are drawn; the rest are only counted in the text added
				// after.
				OrderProductBean product = products.get(i);
				ImageView pic = new ImageView(this.context);
				pic.setLayoutParams(picParams);
				ImageLoader.getInstance().displayImage(product.getDefaultPic(), pic, BaseApplication.imageOptions);
				holder.goodsContainer.addView(pic);
			}
			TextView t = new TextView(this.context);
			LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.seller_common_padding_left_right);
			tParams.gravity = Gravity.CENTER;
			t.setLayoutParams(tParams);
			t.setTextColor(this.context.getResources().getColor(R.color.seller_common_grey_font));
			// The count includes the three pictured products, so 5 products read 共5件.
			t.setText("共" + count + "件");
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimension(R.dimen.seller_font_size_15sp));
			holder.goodsContainer.addView(t);
		}
		
	}
}
