/*
 * Shows the details of an order paid on credit and lets the user cancel it, delay pickup, confirm
 * receipt, comment on it, or edit its logistics remark. onCreate binds the views, shows a loading
 * dialog and requests the order by the ID from the launching intent. Each server reply arrives in
 * onHttpFinish, keyed by request type: 46 fetches, 47 cancels, 48 delays pickup, 54 confirms
 * pickup. A reply either repaints the screen through bindOrderDetail from the shared orderDetail
 * field or triggers a new fetch. onActivityResult feeds results from the payment, cancel-reason
 * and remark screens back into the same requester.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.adapter.OrderLogAdapter;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.CancelOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.DelayPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.GetOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.LogisticsInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderDetail;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderLog;
import com.dradelio.mobsite.getway.domain.protocol.order.model.PurchaseInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Also the click listener for the logistics remark, contact, comment, delay and confirm views. The
 * cancel button is routed here by onCreate, but onClick has no case for its ID.
 */
public class CreditOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Formats the new pickup time, in epoch milliseconds, as year-month-day hour:minute:second
	 * text for the delay toast. It is static, so every instance of this activity shares the one
	 * formatter.
	 */
	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Sends the fetch, cancel, delay and confirm requests. Their replies come back through
	 * onHttpFinish, with the request type as the key.
	 */
	OrderUserRequester orderController;
	LightProgressDialog loadingDialog;
	/**
	 * Set in onCreate from the "orderId" intent extra, which falls back to 0 when missing. The
	 * same value is reused for every later request.
	 */
	Long orderId = null;

	private ViewGroup bottomView;
	private TextView statusView; // 状态
	private TextView tipView; // 状态文字描述
	private OrderDetailTextView orderCodeView; // 订单编号
	private OrderDetailTextView submitTimeView; // 提交时间
	private OrderDetailTextView payTypeView; // 支付方式
	private OrderDetailTextView payAmountView; // 支付金额
	private OrderDetailTextView mailFeeView; // 邮费
	private OrderDetailTextView pickerView; // 提货人
	private OrderDetailTextView pickerCardView; // 提货码
	private OrderDetailTextView sendWayView; // 配送方式
	private OrderDetailTextView pickAddressView; // 提货地址
	private OrderDetailTextView pickTimeView; // 提货时间
	private TextView pickupInfoView;
	private OrderDetailTextView pickMarkView; // 提货留言
	private TextView sellerShopView; // 卖家店铺
	private NestedListView productListView; // 商品详情列表
	private NestedListView logsListView; // 订单log列表
	private OrderProductAdapter productAdapter;

	private Button cancelButton; // 取消订单按钮
	private Button commentButton; // 评论按钮
	private Button delayButton; // 延期提货按钮
	private Button confirmButton; // 确认提货按钮
	private TextView logisticsMarkView; // 物流备注
	/**
	 * Becomes true once a remark exists, either from the server or from the remark editor. It is
	 * sent to the editor as "is_modify_mark".
	 */
	private boolean logisticsMarkChanged;// 物流备注是否修改过
	/**
	 * Once the comment button has been tapped, every later onStart refetches the order, so a
	 * comment left on the other screen shows up here.
	 */
	private boolean commentClicked; // 评论按钮是否点击
	/**
	 * Null until the first fetch of type 46 succeeds. It is replaced by each later fetch and by a
	 * successful confirm reply.
	 */
	private OrderDetail orderDetail; // 订单详情

	private View dividerTop; // 检验证书上面分割线
	private View dividerBottom; // 物流信息下面分割线
	private View inspectionLayout; // 检验证书
	private View logisticsLayout; // 物流信息
	// 检验证书相关
	private OrderDetailTextView inspectionCodeView;
	private OrderDetailTextView inspectionContactView;
	private OrderDetailTextView inspectionServiceView;
	// 物流信息相关
	private OrderDetailTextView logisticsCodeView; // 物流订单号
	private OrderDetailTextView logisticsShopView; // 物流商店
	private OrderDetailTextView logisticsContactView; // 物流联系人
	private OrderDetailTextView logisticsAddressView; // 物流取货地址

	/**
	 * Created in onCreate on the main thread. A delay refresh posted here runs only after the
	 * current onHttpFinish call returns.
	 */
	private Handler postHandler;

	/**
	 * Bound to this activity at construction. It is not used anywhere else in this class.
	 */
	Handler callbackHandler = new OrderActivityHandler(this);

	/**
	 * 绑定订单详情到页面上
	 */
	private void bindOrderDetail() {
		// A reply that parsed but held no order lands here. The screen shows a toast with the
		// order ID and closes.
		if (orderDetail == null) {
			AppUtils.showLongToast("订单不存在,ID：" + orderId);
			finish();
		} else {
			// All four action buttons are hidden first, so a repaint after a state change only
			// shows the buttons the new state allows.
			cancelButton.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
			delayButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			// The state value is mapped to an enum constant. In the wait-audit state, the listener
			// set on the cancel button in onCreate is replaced by AuditClickListener.
			switch (OrderStateEnum.getEnumByValue(orderDetail.getOrderState())) {
			// 待处理(有取消订单按钮)
			case ORDER_STATE_WAIT_AUDIT:
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(new AuditClickListener(this));
				break;
			// 待验货，配送中（提货中）可以使用“延期收货”“确认收货”两个按钮
			case ORDER_STATE_WAIT_RECEIVE:
			case ORDER_STATE_PICKUP:
				confirmButton.setVisibility(View.VISIBLE);
				// Delay is allowed only while fewer than three delays have been used. For example,
				// 2 shows the button, while 3 or null hides it.
				if (orderDetail.getDelayedPickupNum() != null
						&& orderDetail.getDelayedPickupNum() < 3) {
					// 提货时间延长
					delayButton.setVisibility(View.VISIBLE);
				} else {
					// 大于3次提,不满足则不能再延期配送了
					delayButton.setVisibility(View.GONE);
				}
				// Self-pickup orders label the buttons as pickup actions. Any other delivery type
				// labels them as receipt actions.
				if (orderDetail.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
						.getDeliveryType()) {
					confirmButton.setText("确认提货");
					delayButton.setText("延期提货");
				} else {
					confirmButton.setText("确认收货");
					delayButton.setText("延期收货");
				}
				break;
			// 交易成功：没评价则显示评论按钮
			case ORDER_STATE_FINISH:
				// A finished order that has not been commented on shows a green comment button. If
				// it has been commented on, the whole bottom bar is hidden.
				if (orderDetail.getIsCommented() != Order.IS_COMMENTED_YES) {
					commentButton.setVisibility(View.VISIBLE);
					commentButton.setTextColor(getResources().getColor(
							R.color.white));
					commentButton.setBackgroundResource(R.drawable.btn_green_selector);
				} else {
					// 已经评论完毕则隐藏底部
					bottomView.setVisibility(View.GONE);
					break;
				}
				break;
			// 其他状态则隐藏底部
			default:
				bottomView.setVisibility(View.GONE);
				break;
			}
			// 状态
			statusView
					.setText(Html.fromHtml("<b>状态：" + orderDetail.getStateName()
							+ "</b>"));
			// The order description is rendered as HTML, so markup from the server is shown as
			// styled text.
			tipView.setText(Html.fromHtml(orderDetail.getOrderDescription()));

			orderCodeView.setContentText("" + orderDetail.getOrderId());
			// 提交时间
			submitTimeView.setContentText(orderDetail.getSubmitDate());
			// The payment type is always shown as credit payment, whatever the order holds. The
			// pay amount goes through AppUtils.centsToYuan, using the string form of the number.
			payTypeView.setContentText(Html.fromHtml("赊账支付"));
			// 支付金额
			payAmountView.setContentText(AppUtils.centsToYuan(String.valueOf(orderDetail
					.getRealPayAmount())));
			mailFeeView.setContentText(AppUtils.centsToYuan(String.valueOf(orderDetail.getPostage())));
			// The postage is filled in but kept hidden.
			mailFeeView.setVisibility(View.GONE);
			// 配送方式
			int delType = orderDetail.getDeliveryType();
			// The default label covers any delivery type other than self pickup and home delivery.
			String deliString = "物流配送";
			if (delType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
					.getDeliveryType()) {
				deliString = "上门自提";
			} else if (delType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME
					.getDeliveryType()) {
				deliString = "送货上门";
			}
			sendWayView.setContentText(deliString);
			String deliveryCode = orderDetail.getDeliveryVerCode();
			// An empty or null pickup code is shown as a placeholder label.
			deliveryCode = TextUtils.isEmpty(deliveryCode) ? "暂无" : deliveryCode;
			pickerCardView.setContentText(deliveryCode);
			// Both branches show the consignee name and mobile, joined by three spaces. The
			// self-pickup branch also shows the pickup address and time, and the other branch
			// relabels the header and address row for delivery to the consignee's street address.
			if (orderDetail.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
					.getDeliveryType()) {
				pickerView.setContentText(orderDetail.getConsigneeInfo()
						.getName()
						+ "   " + orderDetail.getConsigneeInfo().getMobile());
				pickAddressView.setContentText(orderDetail.getPickAddress());
				pickTimeView.setContentText(orderDetail.getPickDate());
				pickTimeView.setVisibility(View.VISIBLE);
			} else {
				pickTimeView.setVisibility(View.GONE);
				pickupInfoView.setText("收货人信息");
				pickerView.setContentText(orderDetail.getConsigneeInfo()
						.getName()
						+ "   " + orderDetail.getConsigneeInfo().getMobile());
				pickAddressView.setLabelText("收货地点 : ");
				pickAddressView.setContentText(orderDetail.getConsigneeInfo()
						.getStreetAddress());
			}

			pickMarkView.setContentText(AppUtils.nullToEmpty(orderDetail
					.getPickUserMsg()));

			sellerShopView.setText(orderDetail.getShopName());
			// An empty remark leaves the view and the changed flag as they were.
			String logisticsRemarks = orderDetail.getLogisticsRemarks();
			if (!TextUtils.isEmpty(logisticsRemarks)) {
				logisticsMarkView.setText(logisticsRemarks);
				logisticsMarkChanged = true;
			}
			// 检验证书
			PurchaseInfo purchaseInfo = orderDetail.getPurchaseInfo();
			// Tapping the purchase order ID opens PurchaseInfoClickListener with this purchase
			// info.
			if (purchaseInfo != null) {
				inspectionCodeView
						.setContentTvClickListener(new PurchaseInfoClickListener(
								this, purchaseInfo));
				inspectionCodeView.setContentText("" + purchaseInfo.getPurchaseOrderId());
				inspectionContactView.setContentText(purchaseInfo
						.getConsigeeName()
						+ "   "
						+ purchaseInfo.getConsigeePhone());
				// Service names are joined, each followed by a space: ["A","B"] gives "A B ". With
				// a null or empty list, service stays null, and the view keeps its previous text.
				String service = null;
				if (purchaseInfo.getPurchaseServiceName() != null
						&& purchaseInfo.getPurchaseServiceName().size() > 0) {
					service = "";
					for (String s : purchaseInfo.getPurchaseServiceName()) {
						service += s + " ";
					}
				}
				if (!TextUtils.isEmpty(service)) {
					inspectionServiceView.setContentText(service);
				}
			} else {
				// With no inspection info, the inspection block and the divider above it are
				// hidden.
				dividerTop.setVisibility(View.GONE);
				inspectionLayout.setVisibility(View.GONE);
			}
			// 物流信息
			LogisticsInfo logisticsInfo = orderDetail.getLogisticsInfo();
			if (logisticsInfo != null) {
				logisticsCodeView
						.setContentTvClickListener(new LogisticsInfoClickListener(
								this, logisticsInfo));
				logisticsCodeView.setContentText(logisticsInfo.getLogisticsOrderNum()
						);
				logisticsShopView.setContentText(logisticsInfo
						.getLogisticsShopName());
				logisticsContactView.setContentText(logisticsInfo
						.getRecvierName()
						+ "   "
						+ logisticsInfo.getReciverPhone());
				logisticsAddressView.setContentText(logisticsInfo
						.getReciverAddress());
			} else {
				// With no logistics info, its block and the divider below it are hidden.
				dividerBottom.setVisibility(View.GONE);
				logisticsLayout.setVisibility(View.GONE);
			}
			// 没有检测证书和物流信息则显示底部分割线
			if (purchaseInfo == null && logisticsInfo == null) {
				// When both blocks are absent, the bottom divider that the logistics branch just
				// hid is shown again, so a divider still separates the sections.
				dividerBottom.setVisibility(View.VISIBLE);
			}
			// 商品详情
			productAdapter.products = orderDetail.getOrderProducts();
			// The adapter's product list is replaced in place, and notifyDataSetChanged makes the
			// nested list redraw.
			productAdapter.notifyDataSetChanged();
			
			List<OrderLog> logs = orderDetail.getOrderLogs();
			// The log adapter is set only when there are logs. With none, the list keeps whatever
			// adapter it already had.
			if (logs != null && logs.size() > 0) {
				logsListView.setAdapter(new OrderLogAdapter(logs, CreditOrderDetailActivity.this));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 301 is the payment screen. Its result codes choose between failure, cancellation
		// and success.
		if (requestCode == 301) { // 支付请求码
			switch (resultCode) {
			// The failure branch reads the message from data, so it expects a non-null intent.
			case 40000: // 支付失败
				String message = data.getStringExtra("result_failed_msg");
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
				break;
			// A cancelled confirmation shows a toast that depends on the delivery type. It
			// therefore reads orderDetail, which must already be loaded.
			case 60001:
				if (orderDetail.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
						.getDeliveryType()) {
					Toast.makeText(CreditOrderDetailActivity.this, "确认提货取消",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(CreditOrderDetailActivity.this, "确认收货取消",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 90000:// 支付成功
				// A successful payment yields a pay_token. The token is passed to confirmPickUp,
				// whose reply arrives as type 54 and repaints the order.
				if (data != null) {
					String token = data.getStringExtra("pay_token");
					if (token != null) {
						loadingDialog.show();
						orderController.confirmPickUp(orderId, token);
					}
				}
				break;
			default:
				break;
			}
		} else if (data != null && requestCode == 1008 && resultCode == RESULT_OK) {
			// The cancel reason screen, request 1008, returns a reason only on RESULT_OK.
			// Cancelling with it produces a type 47 reply.
			String result = data.getStringExtra("reason");
			// 取消订单
			orderController.cancelOrder(orderId, result);
		}
		// 从物流备注返回来修改备注
		if (data != null && requestCode == 1000) {
			// Request 1000 is checked on its own, without the result code. Any returned non-empty
			// "logister_mark" replaces the shown remark.
			String reason = data.getStringExtra("logister_mark");
			if (!TextUtils.isEmpty(reason)) {
				logisticsMarkView.setText(reason);
				logisticsMarkChanged = true;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the remark editor with the current remark, if any, the order ID and the changed
		// flag. Request code 1000 matches the branch in onActivityResult.
		case R.id.tv_logister_mark: // 点击物流备注
			// 跳转到物流备注修改界面
			Intent intent = new Intent();
			intent.setClass(CreditOrderDetailActivity.this,
					OrderLogisterMarkActivity.class);
			if (!TextUtils.isEmpty(logisticsMarkView.getText())) {
				intent.putExtra("logister_mark", logisticsMarkView.getText()
						.toString());
			}
			intent.putExtra("order_id", orderId);
			intent.putExtra("is_modify_mark", logisticsMarkChanged);
			intent.putExtra("is_from_detail", true); // 用来区分是修改物流备注还是填写物流备注
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_contact: // 联系卖家
			// Before the first fetch completes there is no contact number, so the user is asked to
			// wait.
			if (orderDetail == null) {
				AppUtils.showToast("数据加载中，请稍后...");
				return;
			}
			String contactPhone = orderDetail.getContactMobile();
			// When the shop has no contact mobile, a fixed fallback number is dialled instead.
			contactPhone = StringUtil.isEmpty(contactPhone) ? "12345678901"
					: contactPhone;
			AppUtils.showCallDialog(this, contactPhone);
			break;
		case R.id.btn_comment: // 评论
			commentClicked = true;
			// The comment screen receives the whole order serialized as JSON under "json". It
			// opens only while the order is not yet commented.
			if (orderDetail.getIsCommented() == Order.IS_COMMENTED_NO) {
				Intent commentIntent = new Intent(CreditOrderDetailActivity.this,
						OrderGoodsCommentActivity.class);
				commentIntent.putExtra("json",
						JSON.toJSONString(orderDetail));
				startActivity(commentIntent);
			}
			break;
		case R.id.btn_delay: // 提货时间延长
			// The loading dialog stays up until the type 48 reply dismisses it in onHttpFinish.
			loadingDialog.show();
			orderController.delayPickUp(orderId);
			break;
		case R.id.btn_confirm: // 确认提货
			// The warning asks the user to confirm only after receiving the goods. The OK and
			// cancel buttons are handed to ConfirmDialogOkListener and
			// ConfirmDialogCancelListener, along with the dialog.
			final CommonDialog dialog = new CommonDialog(this);
			dialog.setTitle("提示");
			if (orderDetail.getDeliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
					.getDeliveryType()) {
				dialog.setCenteredMessage("请你确认已经完成提货后点确认，避免钱货两空");
			} else {
				dialog.setCenteredMessage("请你确认收到货后再点击确认，避免钱货两空");
			}
			dialog.setLeftButtonText("放弃");
			dialog.setRightButtonText("确定");
			dialog.getRightButton().setOnClickListener(
					new ConfirmDialogOkListener(this, dialog));
			dialog.getLeftButton().setOnClickListener(
					new ConfirmDialogCancelListener(this, dialog));
			dialog.show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_order_detail);
		initHeaderBar(R.layout.activity_credit_order_detail);
		// 从intent获取订单ID
		orderId = getIntent().getLongExtra("orderId", 0);
		// The requester is created before any request is sent. The loading dialog shown here is
		// dismissed by the first onHttpFinish call.
		orderController = new OrderUserRequester(this);
		loadingDialog = LightProgressDialog.create(this);
		loadingDialog.show();
		statusView = (TextView) findViewById(R.id.order_status);
		tipView = (TextView) findViewById(R.id.order_tip);
		orderCodeView = (OrderDetailTextView) findViewById(R.id.order_code);
		submitTimeView = (OrderDetailTextView) findViewById(R.id.tv_order_submit_time);
		payTypeView = (OrderDetailTextView) findViewById(R.id.order_pay_type);
		payAmountView = (OrderDetailTextView) findViewById(R.id.order_payamount);
		mailFeeView = (OrderDetailTextView) findViewById(R.id.order_mail_fee);
		pickupInfoView = (TextView) findViewById(R.id.tv_pickup_info);
		pickerView = (OrderDetailTextView) findViewById(R.id.order_picker);
		pickerCardView = (OrderDetailTextView) findViewById(R.id.order_picker_card);
		sendWayView = (OrderDetailTextView) findViewById(R.id.order_send_way);
		pickAddressView = (OrderDetailTextView) findViewById(R.id.order_pick_addr);
		pickTimeView = (OrderDetailTextView) findViewById(R.id.order_pick_time);
		pickMarkView = (OrderDetailTextView) findViewById(R.id.order_pick_mark);
		sellerShopView = (TextView) findViewById(R.id.order_seller_shop);
		logsListView = (NestedListView) findViewById(R.id.order_logs_listview);
		logsListView.setFocusable(false);
		productListView = (NestedListView) findViewById(R.id.order_product_list);
		productListView.setFocusable(false);
		// The product adapter starts with no products. bindOrderDetail fills it once the order
		// arrives.
		productAdapter = new OrderProductAdapter(this, this);
		productListView.setAdapter(productAdapter);
		// Looks up the same log list view again; the reference is unchanged.
		logsListView = (NestedListView) findViewById(R.id.order_logs_listview);
		// 取消订单按钮
		cancelButton = (Button) findViewById(R.id.btn_cancel_order);
		cancelButton.setOnClickListener(this);
		// 评论按钮
		commentButton = (Button) findViewById(R.id.btn_comment);
		commentButton.setOnClickListener(this);
		// 延期提货按钮
		delayButton = (Button) findViewById(R.id.btn_delay);
		delayButton.setOnClickListener(this);
		// 确认提货按钮
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		// bindOrderDetail hides this bottom bar when the order's state offers no actions.
		bottomView = (ViewGroup) findViewById(R.id.ll_bottom_view);
		findViewById(R.id.btn_contact).setOnClickListener(this);
		// 物流备注
		logisticsMarkView = (TextView) findViewById(R.id.tv_logister_mark);
		// 点击物流备注
		logisticsMarkView.setOnClickListener(this);
		// 获取分割线和两个大框
		dividerTop = findViewById(R.id.view_divider_top);
		dividerBottom = findViewById(R.id.view_divider_bottom);
		inspectionLayout = findViewById(R.id.view_inspcetion);
		logisticsLayout = findViewById(R.id.view_logister);
		// 检测证书购买订单号
		inspectionCodeView = (OrderDetailTextView) findViewById(R.id.tv_inspection_code);
		// 购买质检证书联系人
		inspectionContactView = (OrderDetailTextView) findViewById(R.id.tv_inspection_contact);
		// 购买质检证书服务项目
		inspectionServiceView = (OrderDetailTextView) findViewById(R.id.tv_inspection_service_type);
		// 物流订单号
		logisticsCodeView = (OrderDetailTextView) findViewById(R.id.tv_logister_code);
		// 物流商店
		logisticsShopView = (OrderDetailTextView) findViewById(R.id.tv_logister_shop);
		// 物流联系人
		logisticsContactView = (OrderDetailTextView) findViewById(R.id.tv_logister_take_contact);
		// 物流取货地址
		logisticsAddressView = (OrderDetailTextView) findViewById(R.id.tv_loginster_take_address);

		// The logistics and inspection order IDs get a distinct color, because bindOrderDetail
		// makes them clickable.
		logisticsCodeView.setContentTextColor(getResources().getColor(
				R.color.order_code_text_color));

		inspectionCodeView
				.setContentTextColor(getResources().getColor(
						R.color.order_code_text_color));

		postHandler = new Handler();
		// The first fetch is sent last, after every view it will fill has been found.
		orderController.getOrderById(orderId);
	}

	@Override
	public void onHttpFinish(int type, Bundle result) {
		super.onHttpFinish(type, result);
		// Every reply, whether success, failure or no network, closes the loading dialog first.
		loadingDialog.dismiss();
		// Type -1 means there was no network, and no reply is parsed.
		if (type == -1) {
			AppUtils.showLongToast(getResources().getString(
					R.string.no_network_tip));
		} else {
			String json;
			switch (type) {
			// 查询订单详情
			case 46:
				// Each reply type is checked in the same order before parsing: a null bundle, then
				// a positive errorCode, then empty JSON. Each failed check shows a toast and
				// stops.
				if (result == null) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				if (result.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				json = result.getString("json");
				if (json == null || json.trim().equals("")) {
					AppUtils.showLongToast("数据获取异常，请重试");
					break;
				}
				// The order is taken from the parsed response and painted right away.
				GetOrderResp resp = JSON.parseObject(json,
						GetOrderResp.class);
				orderDetail = resp.getOrder();
				bindOrderDetail();
				break;
			// 取消订单返回
			case 47:
				if (result == null) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				if (result.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				json = result.getString("json");
				if (json == null || json.trim().equals("")) {
					AppUtils.showLongToast("数据获取异常，请重试");
					break;
				}
				CancelOrderResp cancel = JSON.parseObject(
						json, CancelOrderResp.class);
				// A successful cancel shows a toast; otherwise the server's message is shown if
				// present. Either way, the order is fetched again to show its new state.
				if (cancel != null && cancel.getCode() == ResultCode.SUCCESS) {
					AppUtils.showToast("取消成功！");
				} else if (cancel.getMsg() != null) {
					AppUtils.showToast(cancel.getMsg());
				}
				orderController.getOrderById(orderId);
				break;
			// 延期提货返回
			case 48:
				if (result == null) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				if (result.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				json = result.getString("json");
				if (json == null || json.trim().equals("")) {
					AppUtils.showLongToast("数据获取异常，请重试");
					break;
				}
				DelayPickUpResp pickupResp = JSON
						.parseObject(json,
								DelayPickUpResp.class);
				// On success, the new pickup time is formatted and shown, and a refresh task is
				// posted so it runs after this callback. On failure, the server's message is shown
				// and the activity closes.
				if (pickupResp != null && pickupResp.getCode() == ResultCode.SUCCESS) {
					AppUtils.showToast("提货时间已经延期到"
							+ dateFormat.format(new Date(pickupResp
									.getNewPickupTime())) + ",请尽快提货");
					// 刷新数据
					postHandler.post(new DelayPickUpRefreshTask(this));
				} else {
					if (pickupResp.getMsg() != null) {
						AppUtils.showToast(pickupResp.getMsg());
					}
					finish();
				}
				break;
			// 确认提货返回
			case 54:
				if (result == null) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				if (result.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				json = result.getString("json");
				// Here a null or empty JSON string shows the server-busy message instead of the
				// retry message.
				if (TextUtils.isEmpty(json)) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
					break;
				}
				ConfirmPickUpResp confirmResp = JSON
						.parseObject(json, ConfirmPickUpResp.class);
				if (confirmResp != null && confirmResp.getCode() == ResultCode.SUCCESS) {
					// 交易成功请尽快评价
					AppUtils.showToast("交易成功，请尽快评价");
					// A successful confirm repaints from the order in the reply itself, without
					// another fetch.
					orderDetail = confirmResp.getOrder();
					bindOrderDetail();
				} else {
					if (confirmResp.getMsg() != null) {
						AppUtils.showToast(confirmResp.getMsg());
					}
					// A failed confirm shows the server's message, if any, and closes the screen.
					finish();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 去过评论页面返回则重新获取订单信息
		if (commentClicked) {
			// Refetches every time the activity starts after the comment button was tapped. The
			// reply, type 46, repaints the whole screen.
			orderController.getOrderById(orderId);
		}
	}

}
