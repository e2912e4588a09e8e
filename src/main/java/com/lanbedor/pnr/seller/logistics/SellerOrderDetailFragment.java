/*
 * Shows one seller order. onCreateView inflates a list whose header holds the order fields, plus a
 * bottom bar of up to three operation buttons, and binds each view to a field. It then reads the
 * order id from the arguments and requests that order from the server. The response goes to an
 * OrderDetailResponseHandler. Static helpers take the fragment as a parameter to switch between
 * content and the retry screen, color the status text, and set up the buttons and top tip by order
 * state, pay type and delivery type. Listeners in this package keep a reference to the fragment
 * and call its dialog methods or read hostActivity and orderDetailResp.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.OrderGoodsListAdapter;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.OrderDetailBean;
import com.lanbedor.pnr.seller.beans.OrderDetailReqBean;
import com.lanbedor.pnr.seller.beans.OrderDetailRespBean;
import com.lanbedor.pnr.seller.beans.OrderProductBean;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SellerOrderDetailFragment extends OrderActionFragment {

	private RelativeLayout rootView;

	ImageView blankPicView;
	TextView blankTipView;
	Button blankOpButton;

	/**
	 * Order to load; set only from the ek_orderid argument in onCreateView and reused by
	 * refreshOrders.
	 */
	long orderId;

	View blankView;
	/**
	 * Built on the first load and reused for every later reload.
	 */
	private ApiClient request = null;
	/**
	 * CallBuyerConfirmListener reads the buyer phone from this response.
	 */
	OrderDetailRespBean orderDetailResp;
	/**
	 * Static, so one flag is shared by all instances; in this class only refreshOrders writes it.
	 */
	public static boolean loaded = false;
	List<OrderProductBean> productList = new ArrayList<OrderProductBean>();

	ListView listView;
	LinearLayout headerLayout;
	OrderGoodsListAdapter adapter;
	/**
	 * Holds the bottom bar container, its three buttons and the status text view taken from the
	 * header.
	 */
	OrderButtonsHolder operationHolder;

	/**
	 * Set in onAttach; the adapter, ApiClient, dialogs, color lookups and RefundListener all
	 * depend on it.
	 */
	Activity hostActivity;

	TextView topTipView;
	TextView orderCodeCopy;
	TextView orderCodeValue;
	TextView deliveryValue;
	TextView goodsFeeValue;
	TextView postageValue;
	TextView postageText;
	TextView totalFeeText;
	TextView totalFeeValue;
	TextView customerNicknameValue;
	TextView customerRealnameValue;
	TextView customerTelValue;
	TextView customerLocationValue;
	TextView timeValue;
	TextView contactNameValue;
	TextView contactPhoneValue;
	TextView verifyCodeValue;
	TextView verifyCodeText;
	TextView messageValue;
	TextView messageText;
	TextView logisticsValue;

	TextView customerRealnameText;
	Button contactCustomerButton;
	Button contactPersonButton;

	/**
	 * Inverse of showLoadError: shows the list and the operation bar and hides the blank view,
	 * leaving the blank view's image, text and button as they were.
	 */
	static void showDetailContent(SellerOrderDetailFragment fragment) {
		fragment.listView.setVisibility(View.VISIBLE);
		fragment.operationHolder.container.setVisibility(View.VISIBLE);
		fragment.blankView.setVisibility(View.GONE);
	}

	/**
	 * Hides the list and the operation bar and shows the blank view with a retry button. Each call
	 * installs a new ReloadClickListener, replacing the previous one.
	 */
	static void showLoadError(SellerOrderDetailFragment fragment) {
		fragment.listView.setVisibility(View.GONE);
		fragment.operationHolder.container.setVisibility(View.GONE);
		fragment.blankPicView.setImageResource(R.drawable.common_fail);
		fragment.blankTipView.setText(R.string.seller_tip_neterror);
		fragment.blankOpButton.setText("\u7acb\u5373\u91cd\u8bd5");
		fragment.blankOpButton.setOnClickListener(new ReloadClickListener(fragment));
		fragment.blankView.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends one request for the given id. The response goes to a new OrderDetailResponseHandler
	 * bound to this fragment, so each load, from onCreateView, refreshOrders or
	 * requestOrderDetail, gets its own handler.
	 */
	private void loadOrderDetail(long orderId) {
		OrderDetailReqBean bean = new OrderDetailReqBean();
		bean.setOrderId(orderId);

		// hostActivity must already be set by onAttach(Activity) before the first load, because the client
		// is built from it.
		if (request == null) {
			request = new ApiClient(hostActivity, "/mobsiteApp/seller/order/getOrderById.do");

		}
		// Reassigned on every call, so any change made to the shared client between loads is
		// overwritten before each request.
		request.showDialog = true;
		request.cancelable = true;
		request.dismissOnTouchOutside = true;

		request.requestJson(bean, new OrderDetailResponseHandler(this));
	}

	/**
	 * Static entry to the private loader for other package classes; it loads whatever id is
	 * passed, which need not equal the orderId field.
	 */
	static void requestOrderDetail(SellerOrderDetailFragment fragment, long orderId) {
		fragment.loadOrderDetail(orderId);
	}

	/**
	 * Colors the status text by state, then sets it to the state name. States 10, 80 and 85 give
	 * red, 30 gives green, 40 and 45 give orange, and any other state gives grey. For example, 45
	 * falls into the 40 case and turns orange.
	 */
	static void showOrderState(SellerOrderDetailFragment fragment, OrderButtonsHolder holder, OrderBean bean) {
		switch (bean.getOrderState()) {
		case 10:
			holder.messageText.setTextColor(fragment.hostActivity.getResources().getColor(R.color.seller_red_font));
			break;
		case 30:
			holder.messageText.setTextColor(fragment.hostActivity.getResources().getColor(R.color.seller_common_green_font));
			break;
		case 40:
		case 45:
			holder.messageText.setTextColor(fragment.hostActivity.getResources().getColor(R.color.seller_orange_font));
			break;
		case 80:
		case 85:
			holder.messageText.setTextColor(fragment.hostActivity.getResources().getColor(R.color.seller_red_font));
			break;
		default:
			holder.messageText.setTextColor(fragment.hostActivity.getResources().getColor(R.color.seller_common_grey_font));
			break;
		}
		holder.messageText.setText(bean.getStateName());
	}

	/**
	 * Sets up the operation buttons and the top tip for one order. styleGreyButton and
	 * styleOrangeButton also make a button visible. The left button and the top tip are hidden first
	 * and shown only where used; each branch hides the other buttons it does not use.
	 */
	static void setupOperationButtons(SellerOrderDetailFragment fragment, OrderButtonsHolder holder, OrderDetailBean bean) {
		// Only states 10, 15, 30, 40, 45, 70, 80 and 85 have their own branch; any other state
		// hides the middle and right buttons.
		int state = bean.getOrderState();
		// Reset first because the same holder and tip view serve every reload; without it a left
		// button or tip from an earlier state would stay visible.
		holder.leftButton.setVisibility(View.GONE);
		fragment.topTipView.setVisibility(View.GONE);
		// 订单描述中的日期时间，标红显示
		Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{1,2}(:\\d{1,2})?");
		switch (state) {
		case 10:
			fragment.styleGreyButton(holder.middleButton);
			fragment.styleGreyButton(holder.rightButton);
			holder.rightButton.setText(R.string.seller_modify_money);
			holder.rightButton.setOnClickListener(new OrderDetailActionListener(fragment, bean));
			// Pay type 20: the middle button confirms receipt of money. With delivery type 30, the
			// left button is added with OrderDetailOpListener, and confirming goes through
			// OrderDetailClickListener instead of ConfirmReceiveMoneyListener.
			if (bean.getPayType().intValue() == 20) {
				holder.middleButton.setText(R.string.seller_confirm_getmoney);
				if (bean.getDeliveryType().intValue() == 30) {
					fragment.styleGreyButton(holder.leftButton);
					String description = bean.getOrderDescription();
					Matcher matcher = pattern.matcher(description);
					// find stops at the first match, so only one date is colored; with no match
					// the tip stays hidden from the reset above.
					if (matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						SpannableString spannable = new SpannableString(description);
						spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
								.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						fragment.topTipView.setText(spannable);
						fragment.topTipView.setVisibility(View.VISIBLE);
					}
					holder.leftButton.setVisibility(View.VISIBLE);
					holder.leftButton.setText("\u53d6\u6d88\u8ba2\u5355");
					holder.leftButton.setOnClickListener(new OrderDetailOpListener(fragment, bean));
					fragment.styleOrangeButton(holder.middleButton);
					holder.middleButton.setOnClickListener(new OrderDetailClickListener(fragment, bean));
					// This break leaves the whole switch, so the ConfirmReceiveMoneyListener setup
					// below is skipped for delivery type 30.
					break;
				}
				String description = bean.getOrderDescription();
				Matcher matcher = pattern.matcher(description);
				if (matcher.find()) {
					int start = matcher.start();
					int end = matcher.end();
					SpannableString spannable = new SpannableString(description);
					spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
							.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					fragment.topTipView.setText(spannable);
					fragment.topTipView.setVisibility(View.VISIBLE);
				}
				fragment.styleOrangeButton(holder.middleButton);
				holder.middleButton.setOnClickListener(new ConfirmReceiveMoneyListener(fragment, bean));
				break;
			}
			// For pay type 10, only delivery type 30 shows a cancel button in the middle slot,
			// otherwise the middle button is hidden. The right modify-money button stays either
			// way. For a pay type other than 10 or 20, neither if runs and the middle button stays
			// as styled above.
			if (bean.getPayType().intValue() == 10) {
				if (bean.getDeliveryType().intValue() == 30) {
					fragment.styleGreyButton(holder.middleButton);
					String description = bean.getOrderDescription();
					Matcher matcher = pattern.matcher(description);
					if (matcher.find()) {
						int start = matcher.start();
						int end = matcher.end();
						SpannableString spannable = new SpannableString(description);
						spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
								.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						fragment.topTipView.setText(spannable);
						fragment.topTipView.setVisibility(View.VISIBLE);
					}
					holder.middleButton.setText("\u53d6\u6d88\u8ba2\u5355");
					holder.middleButton.setVisibility(View.VISIBLE);
					holder.middleButton.setOnClickListener(new CancelPendingOrderListener(fragment, bean));
					break;
				}
				holder.middleButton.setVisibility(View.GONE);
			}
			break;
		// Both buttons are grey: the middle one refuses and the right one agrees. A date in the
		// description, if found, is colored in the top tip.
		case 15: {
			fragment.styleGreyButton(holder.middleButton);
			fragment.styleGreyButton(holder.rightButton);
			String description = bean.getOrderDescription();
			Matcher matcher = pattern.matcher(description);
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				SpannableString spannable = new SpannableString(description);
				spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
						.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.topTipView.setText(spannable);
				fragment.topTipView.setVisibility(View.VISIBLE);
			}
			holder.middleButton.setText(R.string.seller_refuse_shezhang);
			holder.middleButton.setOnClickListener(new RefuseShezhangListener(fragment, bean));
			holder.rightButton.setText(R.string.seller_agree_shezhang);
			holder.rightButton.setOnClickListener(new AgreeShezhangListener(fragment, bean));
			break;
		}
		// The right button is orange and its action follows delivery type: 10 prepare complete, 20
		// postage confirm, 40 postage confirm through PostageConfirmExpressListener, and any other
		// value hides it. The middle cancel button appears only for pay type 40. For example, pay
		// type 40 with delivery type 20 shows cancel in the middle and postage confirm on the
		// right.
		case 30:
			fragment.styleOrangeButton(holder.rightButton);
			if (40 == bean.getPayType().intValue()) {
				fragment.styleGreyButton(holder.middleButton);
				holder.middleButton.setVisibility(View.VISIBLE);
				holder.middleButton.setText(R.string.seller_cancel_order);
				holder.middleButton.setOnClickListener(new CancelPaidOrderListener(fragment, bean));
			} else {
				holder.middleButton.setVisibility(View.GONE);
			}
			if (bean.getDeliveryType().intValue() == 10) {
				holder.rightButton.setText(R.string.seller_prepare_complete);
				holder.rightButton.setOnClickListener(new PrepareCompleteListener(fragment, bean));
				break;
			}
			if (bean.getDeliveryType().intValue() == 20) {
				holder.rightButton.setText(R.string.seller_postage_confirm);
				holder.rightButton.setOnClickListener(new PostageConfirmListener(fragment, bean));
				break;
			}
			if (bean.getDeliveryType().intValue() == 40) {
				holder.rightButton.setText(R.string.seller_postage_confirm);
				holder.rightButton.setOnClickListener(new PostageConfirmExpressListener(fragment, bean));
				break;
			}
			holder.rightButton.setVisibility(View.GONE);
			break;
		// States 40 and 45 never show the right button; only pay type 40 keeps a grey cancel
		// button in the middle, made visible by styleGreyButton.
		case 40:
		case 45:
			holder.rightButton.setVisibility(View.GONE);
			if (bean.getPayType().intValue() == 40) {
				fragment.styleGreyButton(holder.middleButton);
				holder.middleButton.setText(R.string.seller_cancel_order);
				holder.middleButton.setOnClickListener(new CancelUnshippedOrderListener(fragment, bean));
				break;
			}
			holder.middleButton.setVisibility(View.GONE);
			break;
		// Only the grey refund button on the right remains, and the description's first date is
		// colored as in the other states.
		case 80: {
			holder.middleButton.setVisibility(View.GONE);
			fragment.styleGreyButton(holder.rightButton);
			holder.rightButton.setText(R.string.seller_deal_refund);
			holder.rightButton.setOnClickListener(new RefundListener(fragment, bean));
			String description = bean.getOrderDescription();
			Matcher matcher = pattern.matcher(description);
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				SpannableString spannable = new SpannableString(description);
				spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
						.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.topTipView.setText(spannable);
				fragment.topTipView.setVisibility(View.VISIBLE);
			}
			break;
		}
		case 85: {
			// 订单描述中的号码，可点击
			Pattern numberPattern = Pattern.compile("((\\d+-\\d+)|(\\d+)|(\\d+-\\d+-\\d))");
			String description = bean.getOrderDescription();
			Matcher matcher = numberPattern.matcher(description);
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				// The matched text, digits plus any dash, is what PhoneCallSpan receives.
				String number = description.substring(start, end);
				SpannableString spannable = new SpannableString(description);
				spannable.setSpan(new PhoneCallSpan(fragment, number), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.topTipView.setText(spannable);
				// LinkMovementMethod lets the TextView pass taps to its spans; without it the span
				// would not react to a tap.
				fragment.topTipView.setMovementMethod(LinkMovementMethod.getInstance());
				fragment.topTipView.setVisibility(View.VISIBLE);
			}
			// State 85 shows no operation buttons, only the tip.
			holder.middleButton.setVisibility(View.GONE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		}
		case 70: {
			String description = bean.getOrderDescription();
			Matcher matcher = pattern.matcher(description);
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				SpannableString spannable = new SpannableString(description);
				spannable.setSpan(new ForegroundColorSpan(fragment.hostActivity.getResources()
						.getColor(R.color.seller_red_font)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				fragment.topTipView.setText(spannable);
				fragment.topTipView.setVisibility(View.VISIBLE);
			}
		}
			// falls through: 70 also hides both buttons
		default:
			// Reached by state 70 and by any state without its own case; the left button is
			// already hidden by the reset at the top.
			holder.middleButton.setVisibility(View.GONE);
			holder.rightButton.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Handles exactly two fixed labels, compared with equals on the constant, so a null label or
	 * any other label changes nothing. The first label puts value as plain text in view and
	 * reveals orderCodeCopy, whose click listener gets the label and value. The second underlines
	 * the whole value and sets a long-click listener on view itself.
	 */
	static void setupCopyableText(SellerOrderDetailFragment fragment, String label, TextView view, String value) {
		if ("\u8ba2\u5355\u53f7".equals(label)) {
			view.setText(value);
			fragment.orderCodeCopy.setVisibility(View.VISIBLE);
			fragment.orderCodeCopy.setOnClickListener(new ValueClickListener(fragment, label, value));
		} else if ("\u53d6\u8d27\u9a8c\u8bc1\u7801".equals(label)) {
			SpannableString spannable = new SpannableString(value);
			spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(spannable);
			view.setOnLongClickListener(new ValueLongClickListener(fragment, label, value));
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent; the framework attaches the returned view, so container is not
		// used here.
		rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_order_detail, null);
		// Without arguments or without the key, orderId stays 0 and the request is still sent with
		// 0.
		Bundle args = this.getArguments();
		if (args != null) {
			orderId = args.getLong("ek_orderid", 0l);
		}

		listView = (ListView) rootView.findViewById(R.id.lv_detail);

		headerLayout = (LinearLayout) inflater.inflate(R.layout.order_detail_header_layout,
				null);
		// Added with isSelectable false so the header does not act as a list item. It is added
		// before setAdapter, which older Android versions require for header views.
		listView.addHeaderView(headerLayout, null, false);

		// hostActivity is already set here because onAttach runs before onCreateView.
		adapter = new OrderGoodsListAdapter(hostActivity);
		listView.setAdapter(adapter);

		// header 变量注册
		topTipView = (TextView) headerLayout.findViewById(R.id.tv_top_tip); // 顶部提示
		orderCodeCopy = (TextView) headerLayout.findViewById(R.id.tv_ordercode_copy); // 订单号（click
																	// to copy）
		orderCodeValue = (TextView) headerLayout
				.findViewById(R.id.tv_ordercode_value); // 订单号(order code)
		deliveryValue = (TextView) headerLayout.findViewById(R.id.tv_delivery_value); // 提货方式
		goodsFeeValue = (TextView) headerLayout.findViewById(R.id.tv_goodsfee_value); // 商品金额
		postageValue = (TextView) headerLayout.findViewById(R.id.tv_postage_value); // 快递费用
		postageText = (TextView) headerLayout.findViewById(R.id.tv_postage_text); // 快递费用（text)
		totalFeeValue = (TextView) headerLayout.findViewById(R.id.tv_totalfee_value); // 总金额（value）
		totalFeeText = (TextView) headerLayout.findViewById(R.id.tv_totalfee_text); // 总金额（text）
		customerNicknameValue = (TextView) headerLayout
				.findViewById(R.id.tv_customer_nickname_value); // 客户ID（value）
		customerRealnameValue = (TextView) headerLayout
				.findViewById(R.id.tv_customer_realname_value); // 收货人（value）
		customerTelValue = (TextView) headerLayout.findViewById(R.id.tv_customer_tel_value); // 手机号
		customerLocationValue = (TextView) headerLayout
				.findViewById(R.id.tv_customer_location_value); // 收货地址
		timeValue = (TextView) headerLayout.findViewById(R.id.tv_time_value); // 提货时间

		contactNameValue = (TextView) headerLayout
				.findViewById(R.id.tv_contactname_value); // 提货人
		contactPhoneValue = (TextView) headerLayout
				.findViewById(R.id.tv_contact_phone_value); // 联系电话
		verifyCodeValue = (TextView) headerLayout.findViewById(R.id.tv_verify_code_value); // 核销码值
		messageValue = (TextView) headerLayout.findViewById(R.id.tv_message_value); // 留言内容（value）
		logisticsValue = (TextView) headerLayout.findViewById(R.id.tv_logistics_value); // 物流单号（value）

		messageText = (TextView) headerLayout.findViewById(R.id.tv_message_text); // 留言内容（text）
		customerRealnameText = (TextView) headerLayout
				.findViewById(R.id.tv_customer_realname_text); // 收货人（text）
		verifyCodeText = (TextView) headerLayout.findViewById(R.id.tv_verify_code_text); // 核销码（text）

		contactCustomerButton = (Button) headerLayout.findViewById(R.id.btn_contact_customer); // 联系买家（Button）
		// The dialog this opens dials through orderDetailResp, so it depends on a response having
		// arrived.
		contactCustomerButton.setOnClickListener(new CallBuyerClickListener(this));

		contactPersonButton = (Button) headerLayout.findViewById(R.id.btn_contact_person); // 联系提货人
		contactPersonButton.setOnClickListener(new CallPickClickListener(this));

		// setupOperationButtons and showOrderState read these holder fields, so all of them are
		// bound before the load below starts.
		operationHolder = new OrderButtonsHolder(this);
		operationHolder.leftButton = (Button) rootView.findViewById(R.id.btn_op_left_most);
		operationHolder.middleButton = (Button) rootView.findViewById(R.id.btn_op_left);
		operationHolder.rightButton = (Button) rootView.findViewById(R.id.btn_op_right);
		operationHolder.container = (RelativeLayout) rootView.findViewById(R.id.rl_operation);

		// The status text lives in the header even though the holder owns it; showOrderState
		// colors and fills it.
		operationHolder.messageText = (TextView) headerLayout
				.findViewById(R.id.tv_orderstatus_value);

		// These blank-view parts are what showLoadError fills for the retry screen.
		blankView = rootView.findViewById(R.id.i_blank);
		blankPicView = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
		blankTipView = (TextView) blankView.findViewById(R.id.tv_blank_tip);
		blankOpButton = (Button) blankView.findViewById(R.id.btn_blank_op);

		// Called last so every view field is bound before the request starts.
		loadOrderDetail(orderId);
		return rootView;
	}

	/**
	 * Makes the button visible with an orange background and white text. Padding is checked after
	 * the background change: a left padding of 0 becomes 18 pixels on the left and right with 0 on
	 * top and bottom, and any other padding is left alone.
	 */
	private void styleOrangeButton(Button button) {
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(R.drawable.seller_btn_orange_bg_selector);
		button.setTextColor(hostActivity.getResources().getColor(R.color.white));

		if (button.getPaddingLeft() == 0) {
			button.setPadding(18, 0, 18, 0);
		}

	}

	/**
	 * Makes the button visible with a white background and grey text; unlike styleOrangeButton it
	 * never changes padding.
	 */
	private void styleGreyButton(Button button) {
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(R.drawable.seller_btn_white_bg_selector);
		button.setTextColor(hostActivity.getResources().getColor(R.color.seller_common_grey_font));

	}

	@Override
	public final void refreshOrders() {
		loadOrderDetail(orderId);
		loaded = true;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

}
