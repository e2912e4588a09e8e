/*
 * Shows one buyer logistics order in detail. The base request fragment sends buildRequest to
 * getUrl for the order id taken from the arguments. onResponse then fills the refund, basic,
 * address, track, vehicle, goods, status and action sections from the returned
 * GetLogisticsOrderDetailResp. Button listeners built with this fragment and the response lead to
 * the static helpers, which open dialogs, start payment, post a receipt confirmation or open other
 * activities. Their results come back through onActivityResult, keyed by request code, and many of
 * them end in reload. rootView, orderId and loadingDialog are shared by these paths, and rootView
 * must be set by onCreateView before onResponse runs.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.LogisticsOrderDetailActivity;
import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.OrderFragment;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.RefundLogisticsOrderActivity;
import com.lanbedor.mobsite.adapter.LogisticsPathAdapter;
import com.lanbedor.mobsite.adapter.VehicleInfoAdapter;
import com.lanbedor.mobsite.componets.ConfirmDialog;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.RequestHandler;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.LogisticsBuyerConfirmOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.LogisticsCommonReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsBaseOrder;

import java.util.ArrayList;

/**
 * Also a RequestHandler, so objects given this fragment as a handler can ask it to reload by
 * passing an EmptyRequest to handle.
 */
public class OrderDetailFragment extends BaseRequestFragment implements RequestHandler {
	private static final String TAG = OrderDetailFragment.class.getSimpleName();
	/**
	 * Returned from getListContainer, so the base class gets the view_container group found in
	 * onCreateView.
	 */
	private ViewGroup viewContainer;
	/**
	 * Stays null when the fragment has no arguments; Bundle.getLong gives 0 when arguments exist
	 * but lack the key. In both cases buildRequest sends that value as the id.
	 */
	private Long orderId;
	private View rootView;
	/**
	 * Created lazily by showLoadingDialog and then reused, so dismissLoading always acts on the
	 * same dialog instance.
	 */
	LightProgressDialog loadingDialog;

	public OrderDetailFragment() {
		// Hands the base class the response type this screen expects; onResponse and
		// isResponseEmpty cast to it.
		super(GetLogisticsOrderDetailResp.class);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_logistics_order_detail;
	}

	@Override
	protected final ViewGroup getListContainer() {
		return viewContainer;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		viewContainer = (ViewGroup) view.findViewById(R.id.view_container);
		// Without arguments orderId keeps its previous value, which is null on a fresh fragment.
		if (null != getArguments()) {
			orderId = getArguments().getLong(
					LogisticsOrderDetailActivity.EXTRA_ORDER_ID);

		}
		// Kept so that onResponse, scrollToTop and the result handlers can look up views after
		// creation.
		this.rootView = view;
		return view;
	}

	@Override
	protected final boolean isResponseEmpty(BaseResp response) {
		// A null response or one without an order counts as empty. onResponse reads
		// getOrder().getStatus() with no null check of its own, so it needs a non-null order.
		GetLogisticsOrderDetailResp resp = (GetLogisticsOrderDetailResp) response;
		return resp == null || resp.getOrder() == null;
	}

	@Override
	public final void handle(Request request) {
		// Any other kind of Request is ignored.
		if (request instanceof EmptyRequest) {
			reload();
		}
	}

	/**
	 * Refills every section on each response, because the same views are reused across reloads.
	 * Each section is set to GONE when its data is missing and back to VISIBLE otherwise, so a
	 * section hidden by an earlier response can appear again.
	 */
	@Override
	protected final void onResponse(BaseResp response) {
		GetLogisticsOrderDetailResp resp = (GetLogisticsOrderDetailResp) response;

		View rootView = this.rootView;
		// The refund section is shown only when a refund detail exists. The carriage and refund
		// fees pass through intValue before being formatted as yuan; a missing active fee shows
		// the unknown label.
		if (null == resp.getRefundDetail()) {
			rootView.findViewById(R.id.view_refund).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_refund).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.tv_original_fee))
					.setText(String.format(
									"%1$s元",
									formatPrice(MoneyUtils.formatYuanOr(
											Long.valueOf(resp.getOrder().getCarriageFee()
													.intValue()), "未知"))));
			((TextView) rootView.findViewById(R.id.tv_refund_fee))
					.setText(String.format(
									"%1$s元",
									formatPrice(MoneyUtils.formatYuanOr(Long.valueOf(resp
											.getRefundDetail().getRefundFee()
											.intValue()), "未知"))));
			((TextView) rootView.findViewById(R.id.tv_fact_fee))
					.setText(String.format(
									"%1$s元",
									formatPrice(MoneyUtils.formatYuanOr(resp
											.getRefundDetail().getActiveFee(), "未知"))));
			((TextView) rootView.findViewById(R.id.tv_refund_reason))
					.setText(String.valueOf(resp.getRefundDetail()
							.getRefundReason()));
		}

		rootView = this.rootView;

		if (null == resp.getOrder()) {
			rootView.findViewById(R.id.view_basic).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_basic).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.tv_id))
					.setText(String.valueOf(resp.getOrder().getOrderNumber()));
			((TextView) rootView.findViewById(R.id.tv_price)).setText(String
					.format("%1$s元", formatPrice(MoneyUtils.formatYuanOr(resp
							.getOrder().getCarriageFee(), "未知"))));
			((TextView) rootView.findViewById(R.id.tv_shipper)).setText(String
					.valueOf(resp.getOrder().getCarrierName()));
			((TextView) rootView.findViewById(R.id.tv_ship_time))
					.setText(resp.getOrder().getCarryBeginDate());
			((TextView) rootView.findViewById(R.id.tv_arrive_time))
					.setText(StringUtils.isEmpty(resp.getOrder().getTakeDate()) ? "无"
							: resp.getOrder().getTakeDate());
			((TextView) rootView.findViewById(R.id.tv_message))
					.setText(resp.getOrder().getTransDesc() == null ? "无" : resp
							.getOrder().getTransDesc());
			TextView pay = (TextView) rootView.findViewById(R.id.tv_pay_type);
			Byte payType = resp.getOrder().getPayType();
			// Calling equals on the constant means a null payType falls through to the unknown
			// label instead of throwing.
			if (LogisticsBaseOrder.PAYTYPE_ONLINE.equals(payType)) {
				pay.setText("在线支付");
			} else if (LogisticsBaseOrder.PAYTYPE_OFFLINE.equals(payType)) {
				pay.setText("线下付款");
			} else {
				pay.setText("未知");
			}

			// The listener captures this response, so a later reload attaches a new listener that
			// replaces it.
			rootView.findViewById(R.id.tv_contact).setOnClickListener(
					new CarrierPhoneListener(this, resp));

			String serivce = "";
			// A null flag compares as not equal to 1, so it counts as off. With both flags set to
			// 1 the text is "代集货 代验货"; with neither, the empty string is replaced by "无".
			if (Integer.valueOf(1).equals(
					resp.getOrder().getCollectService())) {
				serivce += "" + "代集货 ";
			}
			if (Integer.valueOf(1).equals(
					resp.getOrder().getCheckService())) {
				serivce += "代验货";
			}
			if (StringUtils.isEmpty(serivce)) {
				serivce = "无";
			}
			((TextView) rootView.findViewById(R.id.tv_service)).setText(serivce);
		}

		rootView = this.rootView;
		if (resp.getOrder() == null) {
			rootView.findViewById(R.id.view_address).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_address)
					.setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.tv_sender)).setText(String
					.valueOf(resp.getOrder().getShipperName()));
			((TextView) rootView.findViewById(R.id.tv_sender_number))
					.setText(resp.getOrder().getShipperPhone());
			((TextView) rootView.findViewById(R.id.tv_sender_number))
					.setOnClickListener(new ShipperPhoneListener(this, resp));
			((TextView) rootView.findViewById(R.id.tv_sender_address))
					.setText(String.valueOf(resp.getOrder()
							.getShipperAddressStreet()));

			((TextView) rootView.findViewById(R.id.tv_receiver))
					.setText(String.valueOf(resp.getOrder()
							.getConsigneeName()));
			((TextView) rootView.findViewById(R.id.tv_receiver_address))
					.setText(String.valueOf(resp.getOrder()
							.getConsigneeAddressStreet()));
			((TextView) rootView.findViewById(R.id.tv_receiver_number))
					.setText(resp.getOrder().getConsigneePhone());
			((TextView) rootView.findViewById(R.id.tv_receiver_number))
					.setOnClickListener(new ConsigneePhoneListener(this, resp));
		}

		// 路径

		rootView = this.rootView;
		// A null track list and an empty one are treated alike and hide the path section.
		if (resp.getOrderTrack() == null
				|| resp.getOrderTrack().size() <= 0) {
			rootView.findViewById(R.id.view_path).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_path).setVisibility(View.VISIBLE);
			ListView listView = (ListView) rootView
					.findViewById(R.id.list_path);
			listView.setFocusable(false);
			// A new adapter is built per response rather than reused, and it receives the track
			// list from this response.
			LogisticsPathAdapter goodsImageAdapter = new LogisticsPathAdapter(getActivity());
			goodsImageAdapter.setItems(resp.getOrderTrack());
			listView.setAdapter(goodsImageAdapter);
			goodsImageAdapter.notifyDataSetChanged();
		}

		// 车辆信息
		rootView = this.rootView;
		if (resp.getCompanyVehicles() == null
				|| resp.getCompanyVehicles().size() <= 0) {
			rootView.findViewById(R.id.view_vehicle).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_vehicle).setVisibility(View.VISIBLE);
			// Only the first vehicle is shown inline. The full list goes into the adapter of the
			// CarrierTitleFragment that opens when the section is tapped.
			VehicleInfo vehicleInfo = resp.getCompanyVehicles().get(0);
			((TextView) rootView.findViewById(R.id.tv_vehicle))
					.setText(vehicleInfo.getModelName() + "  "
							+ vehicleInfo.getPlateNumber());

			// An empty driver name hides the row. A later response with a name sets the text but
			// never makes the row visible again.
			if (!StringUtils.isEmpty(vehicleInfo.getDriverName())) {
				((TextView) rootView.findViewById(R.id.tv_driver))
						.setText(String.valueOf(vehicleInfo.getDriverName()));
			} else {
				rootView.findViewById(R.id.tv_driver).setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(vehicleInfo.getPhoneNum())) {
				((TextView) rootView.findViewById(R.id.tv_contact_driver))
						.setText(String.valueOf(vehicleInfo.getPhoneNum()));
			} else {
				rootView.findViewById(R.id.tv_contact_driver).setVisibility(
						View.GONE);
			}
			// The listener is attached even when the phone row was just hidden.
			rootView.findViewById(R.id.tv_contact_driver).setOnClickListener(
					new VehiclePhoneListener(this, vehicleInfo));

			// The list fragment is built now, with its adapter already filled, and is only handed
			// to FragmentOpenClickListener to be opened on a tap.
			ListFragment fragment = new CarrierTitleFragment(this);
			VehicleInfoAdapter adapter = new VehicleInfoAdapter(getActivity());
			adapter.setItems(resp.getCompanyVehicles());
			fragment.setListAdapter(adapter);
			rootView.findViewById(R.id.view_vehicle).setOnClickListener(
					new FragmentOpenClickListener(this, fragment));
		}

		rootView = this.rootView;
		if (null == resp.getOrder()) {
			rootView.findViewById(R.id.view_goods).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.view_goods).setVisibility(View.VISIBLE);

			// When the type name is empty, the text view keeps whatever it showed before.
			if (!StringUtils.isEmpty(resp.getOrder().getGoodsTypeName())) {
				((TextView) rootView.findViewById(R.id.tv_goods_type))
						.setText((resp.getOrder().getGoodsTypeName()));

			}

			if (resp.getOrder().getTotalWeight() != null
					&& resp.getOrder().getTotalWeight() > 0) {

				double weight = resp.getOrder().getTotalWeight();
				// val is the fractional part. Weight 12.0 gives val 0, so ret is true and "12" is
				// shown. Weight 12.5 gives val 0.5, so ret stays false and "12.5" is shown.
				double val = weight - Math.floor(weight);
				boolean ret = false;

				// whole numbers are shown without a fraction
				if (val > 0 && val < 1) {
				} else if (val < 0 && val > -1) {
				} else {
					ret = true;
				}

				if (ret) {
					((TextView) rootView.findViewById(R.id.tv_total_weight))
							.setText(String.valueOf((int) Math.floor(resp
									.getOrder().getTotalWeight())));
				} else {
					((TextView) rootView.findViewById(R.id.tv_total_weight))
							.setText(String.valueOf(resp.getOrder()
									.getTotalWeight()));
				}

			} else {
				// INVISIBLE rather than GONE keeps the space of the value and unit in the layout
				// when the weight is missing or not positive.
				rootView.findViewById(R.id.tv_total_weight)
						.setVisibility(View.INVISIBLE);
				rootView.findViewById(R.id.tv_goods_unit).setVisibility(
						View.INVISIBLE);
			}
			// The goods section becomes clickable only when there are order types to show. With
			// none, no listener is set here.
			if (resp.getOrder().getLogosticsOrderTypes() != null
					&& resp.getOrder().getLogosticsOrderTypes().size() > 0) {
				rootView.findViewById(R.id.view_goods).setOnClickListener(
						new GoodsActivityClickListener(this, resp));
			}
		}

		rootView = this.rootView;
		if (null == resp.getOrder()) {
			rootView.findViewById(R.id.tv_status).setVisibility(View.GONE);
		}
		rootView.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);

		String path;
		// Maps the status code to a label. For example, 30 gives "状态:待付款", and any code not listed
		// gives "状态:未知".
		switch (resp.getOrder().getStatus()
				.intValue()) {
		case 60:
			path = "状态:" + "交易取消";
			break;
		case 30:
			path = "状态:" + "待付款";
			break;
		case 20:
			path = "状态:" + "待派车";
			break;
		case 40:
			path = "状态:" + "待收货";
			break;
		case 50:
			path = "状态:" + "交易完成";
			break;
		default:
			path = "状态:" + "未知";
			break;
		}

		((TextView) rootView.findViewById(R.id.tv_status)).setText(path);

		rootView = this.rootView;
		if (null == resp.getOrder()) {
			rootView.findViewById(R.id.view_action).setVisibility(View.GONE);

		}

		// The bar and both buttons are reset to VISIBLE before the status switch, because earlier
		// responses may have hidden them. Each case then hides what it does not use.
		rootView.findViewById(R.id.view_action).setVisibility(View.VISIBLE);

		rootView.findViewById(R.id.btn_action1).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.btn_action2).setVisibility(View.VISIBLE);

		// Clears listeners left from a previous response, so a button that a case leaves unbound
		// does nothing when tapped.
		rootView.findViewById(R.id.btn_action1).setOnClickListener(null);
		rootView.findViewById(R.id.btn_action2).setOnClickListener(null);
		switch (resp.getOrder().getStatus()
				.intValue()) {

		// Status 20 offers only the cancel action. Status 30 adds a green pay button beside it.
		case 20: {
			((Button) rootView.findViewById(R.id.btn_action1)).setText("取消运单");
			rootView.findViewById(R.id.btn_action1).setOnClickListener(
					new OrderDetailCancelClickListener(this, resp));
			rootView.findViewById(R.id.btn_action2).setVisibility(View.GONE);
			break;
		}

		case 30: {
			((Button) rootView.findViewById(R.id.btn_action1)).setText("取消运单");
			rootView.findViewById(R.id.btn_action1)
					.setOnClickListener(new OrderDetailCancelClickListener(this,
							resp));
			((Button) rootView.findViewById(R.id.btn_action2)).setText("立即付款");

			((Button) rootView.findViewById(R.id.btn_action2))
					.setTextColor(Color.parseColor("#ffffff"));
			((Button) rootView.findViewById(R.id.btn_action2))
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.btn_green_selector));
			rootView.findViewById(R.id.btn_action2).setOnClickListener(
					new OrderDetailClickListener(this, resp));
			break;
		}

		case 40: {

			// For status 40 the first button says "运费扣款" when there is no refund fee yet, and
			// "修改扣款" when the refund sub-status is 41. Otherwise it is hidden.
			if (resp.getRefundDetail() == null
					|| resp.getRefundDetail().getRefundFee() == null) {
				((Button) rootView.findViewById(R.id.btn_action1))
						.setText("运费扣款");

			} else if (Byte.valueOf((byte) 41).equals(resp.getRefundDetail().getSubStatus())) {
				((Button) rootView.findViewById(R.id.btn_action1))
						.setText("修改扣款");
			} else {
				rootView.findViewById(R.id.btn_action1).setVisibility(
						View.GONE);
			}

			// This second check can hide the first button even after the refund check chose a
			// label. It hides the button when the carriage fee is zero or less, or when payment is
			// offline. For example, an offline order with fee 500 shows no deduction button.
			if (resp.getOrder().getCarriageFee()
					.intValue() <= 0
					|| LogisticsBaseOrder.PAYTYPE_OFFLINE
							.equals(resp.getOrder().getPayType())) {
				((Button) rootView.findViewById(R.id.btn_action1))
						.setVisibility(View.GONE);
			}

			// The listener is set whether or not the button ended up hidden.
			rootView.findViewById(R.id.btn_action1).setOnClickListener(
					new OrderStatusListener(this, resp));
			((Button) rootView.findViewById(R.id.btn_action2))
					.setText("确认收货");
			((Button) rootView.findViewById(R.id.btn_action2))
					.setTextColor(Color.parseColor("#ffffff"));
			((Button) rootView.findViewById(R.id.btn_action2))
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.btn_green_selector));

			rootView.findViewById(R.id.btn_action2).setOnClickListener(
					new OrderEditListener(this, resp));
			break;
		}

		case 50: {
			// getCommented is unboxed here. An order that has already been rated hides the whole
			// action bar, and one that has not offers only the rating button.
			if (!resp.getOrder().getCommented()) {
				((Button) rootView.findViewById(R.id.btn_action1)).setText("评价司机");
				rootView.findViewById(R.id.btn_action2).setVisibility(
						View.GONE);
				rootView.findViewById(R.id.btn_action1).setOnClickListener(
						new OrderRefreshListener(this, resp));
			} else {
				rootView.findViewById(R.id.view_action).setVisibility(
						View.GONE);
			}

			break;
		}

		case 60: {

			((Button) rootView.findViewById(R.id.btn_action1)).setText("删除订单");
			rootView.findViewById(R.id.btn_action1).setOnClickListener(
					new OrderCheckListener(this, resp));

			rootView.findViewById(R.id.btn_action2).setVisibility(
					View.GONE);

			break;
		}

		// Unknown status codes leave no actions at all.
		default:
			rootView.findViewById(R.id.view_action).setVisibility(View.GONE);
			rootView.findViewById(R.id.btn_action1).setVisibility(
					View.GONE);
			rootView.findViewById(R.id.btn_action2).setVisibility(
					View.GONE);
			break;
		}
	}

	@Override
	protected final String getNoDataText() {
		return "消息详情未空";
	}

	@Override
	protected final BaseReq buildRequest() {
		// The request carries only the order id. Every other detail comes back in the response.
		LogisticsCommonReq logicVehicleReq = new LogisticsCommonReq();
		logicVehicleReq.setId(orderId);
		return logicVehicleReq;
	}

	@Override
	protected final String getUrl() {
		return "/mobsiteApp/buyer/logistics/getLogisticsOrderDetail.do";
	}

	// pads the amount to two decimal places
	private static String formatPrice(String price) {
		if (!price.equals("未知")) {
			if (price.contains(".")) {
				int length = (price.substring(price.lastIndexOf(".") + 1)).length();
				if (length == 0) {
					price += "00";
				} else if (length == 1) {
					price += "0";
				}
			} else {
				price += ".00";
			}
		}
		return price;
	}

	@Override
	public final void scrollToTop() {
		super.scrollToTop();
		// Only scrolls when the view exists and the layout holds a scroll_view, so a call before
		// onCreateView does nothing extra.
		if (rootView != null
				&& rootView.findViewById(R.id.scroll_view) != null) {
			rootView.findViewById(R.id.scroll_view).scrollTo(0, 0);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The title is set again on every resume, and only when a header bar is present.
		if (null != getHeaderBar()) {
			getHeaderBar().setTitle("运单详情");
		}
	}

	private void showLoadingDialog() {

		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(getActivity());
		}

		loadingDialog.show();
	}

	// Entry points used by the listeners and callbacks of this screen.
	static void showLoading(OrderDetailFragment fragment) {
		fragment.showLoadingDialog();
	}

	/**
	 * In this dialog the left button runs the cancellation for the given id and the right button
	 * only dismisses. The dialog can also be closed with back.
	 */
	static void showCancelOrderDialog(OrderDetailFragment fragment, long id) {
		ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
		dialog.setTitle("确定取消此运单?");
		dialog.setMessage("运单取消后，已付金额将自动退回");
		dialog.setLeftButtonText("取消运单");
		dialog.setRightButtonText("取消");
		dialog.setCancelable(true);
		dialog.getLeftButton().setOnClickListener(
				new CancelLogisticsOrderListener(fragment, dialog, id));
		dialog.getRightButton().setOnClickListener(
				new DialogDismissListener(fragment, dialog));
		dialog.show();
	}

	static void startPayFreight(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp resp) {
		fragment.payFreight(resp);
	}

	static void dismissLoading(OrderDetailFragment fragment) {
		// Dismisses only a dialog that exists and is showing, so calling this before any loading
		// dialog appeared does nothing.
		if (fragment.loadingDialog != null
				&& fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
	}

	static void openRefundPage(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp resp) {
		Intent intent = new Intent(fragment.getActivity(),
				RefundLogisticsOrderActivity.class);
		intent.putExtra(RefundLogisticsOrderActivity.EXTRA_LOGISTICS_ORDER_KEY,
				resp.getOrder());
		intent.putExtra(RefundLogisticsOrderActivity.EXTRA_REFUND_DETAIL_KEY,
				resp.getRefundDetail());
		// onActivityResult has no branch for request 1005. Only its first check, result code
		// 20001, which runs before any request-code test, reacts to this page.
		fragment.startActivityForResult(intent, 1005);
	}

	static void confirmReceipt(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp resp) {
		// Pay type 2 posts a receipt confirmation straight away, with a loading dialog. Pay type 1
		// first goes through PaymentLauncher with the carriage fee and transaction number. Any
		// other pay type does nothing.
		if (resp.getOrder().getPayType().byteValue() == 2) {
			LogisticsBuyerConfirmOrderReq confirmReq = new LogisticsBuyerConfirmOrderReq();
			confirmReq.setId(resp.getOrder().getId());
			fragment.showLoadingDialog();
			ApiClient.postJson(
					fragment.getActivity(),
					"/mobsiteApp/buyer/logistics/logisticsOrderBuyerConfirm.do",
					confirmReq, new ConfirmReceiptCallback(fragment,
							BaseResp.class));
		} else if (resp.getOrder().getPayType().byteValue() == 1) {
			PaymentLauncher.startPayment(fragment.getActivity(),
					new Request1001Callback(fragment),
					String.valueOf(resp.getOrder().getCarriageFee()),
					resp.getOrder().getTransNo());
		}
	}

	static void startEvaluate(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp resp) {
		fragment.showEvaluateDialog(resp);
	}

	/**
	 * The left button confirms the deletion through CancelOrderConfirmListener with this response.
	 * The right one only dismisses.
	 */
	static void showDeleteOrderDialog(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp resp) {
		ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
		dialog.setTitle("删除运单");
		dialog.setMessage("您确定删除此运单？删除后，订单将不可被查看。");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.getLeftButton().setOnClickListener(
				new CancelOrderConfirmListener(fragment, dialog, resp));
		dialog.getRightButton().setOnClickListener(
				new DialogDismissListener(fragment, dialog));
		dialog.show();
	}

	@Override
	public final void onActivityResult(int request, int result, Intent data) {

		// Result 20001 is checked before any request code, so it wins for every request. It is
		// also passed on to the host activity as its result before reloading.
		if (result == 20001) {
			getActivity().setResult(20001);
			reload();
		} else if (request == 1000) {
			if (request == 1000) {

				// PaymentLauncher sees every payment result before this screen maps it. 1002 opens
				// the success page with request code 1002, 1001 opens the failure page with
				// request code 1003, and 1000 only shows a toast.
				PaymentLauncher.onPayResult(result, data);
				LogisticsResultBuilder resultBuilder = new LogisticsResultBuilder();
				switch (result) {
				case 1002:
					Toast.makeText(getActivity(), "交易成功", Toast.LENGTH_SHORT).show();
					resultBuilder.headerTitle = "付款成功";
					resultBuilder.title = "付款成功";
					resultBuilder.successful = true;
					resultBuilder.blueTheme = false;
					resultBuilder.description = "并已通知物流服务商，请您耐心等待";
					resultBuilder.positiveText = "联系物流";
					resultBuilder.negativeText = "查看运单";

					Intent intent = new Intent(getActivity(),
							LogisticsOrderResultActivity.class);
					intent.putExtra(
							LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
							resultBuilder.build());
					startActivityForResult(intent, 1002);
					break;
				case 1000:
					Toast.makeText(getActivity(), "交易取消", Toast.LENGTH_SHORT).show();
					break;
				case 1001:
					Toast.makeText(getActivity(), "交易失败", Toast.LENGTH_SHORT).show();
					resultBuilder.headerTitle = "付款失败";
					resultBuilder.title = "很抱歉，您的订单尚未付款";
					resultBuilder.successful = false;
					resultBuilder.blueTheme = false;
					resultBuilder.positiveText = "重新付款";
					resultBuilder.negativeText = "查看运单";
					Intent intent_failed = new Intent(getActivity(),
							LogisticsOrderResultActivity.class);
					intent_failed
							.putExtra(
									LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
									resultBuilder.build());

					startActivityForResult(intent_failed, 1003);

					break;
				default:
					break;
				}
			}
		} else if (request == 1001) {
			if (request == 1001) {

				switch (result) {
				// Result 90000 brings a pay_token extra, which is posted with this fragment's
				// orderId to confirm receipt. The ConfirmReceiptResultCallback takes over from
				// there.
				case 90000:
					String payToken = data
							.getStringExtra("pay_token");
					LogisticsBuyerConfirmOrderReq confirmReq = new LogisticsBuyerConfirmOrderReq();
					confirmReq.setId(orderId);
					confirmReq.setPayToken(payToken);
					showLoadingDialog();
					ApiClient.postJson(
							getActivity(),
							"/mobsiteApp/buyer/logistics/logisticsOrderBuyerConfirm.do",
							confirmReq, new ConfirmReceiptResultCallback(this,
									BaseResp.class));
					break;
				case 40000:
					// Result 40000 shows the message from the result_failed_msg extra as a toast.
					String failedMsg = data
							.getStringExtra("result_failed_msg");
					Toast.makeText(getActivity(), failedMsg, Toast.LENGTH_SHORT).show();
					break;
				case 60001:
					Toast.makeText(getActivity(), "用户取消确认收货", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		} else if (request == 1002) {
			if (request == 1002) {
				// Result 10001 from the success page reloads and then offers to call the carrier.
				// The phone number is read from the response that was loaded before this reload.
				if (result == 10001) {
					getActivity().setResult(20001);
					reload();
					AppUtils.showCallDialog(getActivity(),
							((GetLogisticsOrderDetailResp) response).getOrder().getCarrierPhone());
				} else if (result == 10002) {
					getActivity().setResult(20001);
					reload();
				}
			}
		} else if (request == 1003) {
			if (request == 1003) {
				if (result == 10001) {
					// Result 10001 from the failure page retries payment with the same response.
					payFreight((GetLogisticsOrderDetailResp) response);
				}
			}
		} else if (request == 1004) {
			// Every result for request 1004 reloads and marks the host activity result as 20001.
			// Result 10001 also reopens the rating dialog.
			if (request == 1004) {
				if (result == 10001) {
					getActivity().setResult(20001);
					reload();
					showEvaluateDialog((GetLogisticsOrderDetailResp) response);
				} else {
					getActivity().setResult(20001);
					reload();
				}
			}
		}
	}

	/**
	 * Pays a single trade. The carriage fee's intValue is sent as the amount string, so a fee of
	 * 1500 is sent as "1500".
	 */
	private void payFreight(GetLogisticsOrderDetailResp listResp) {

		ArrayList<String> tradeCodes = new ArrayList<String>();
		tradeCodes.add(listResp.getOrder().getTransNo());
		long price = listResp.getOrder().getCarriageFee().intValue();

		PaymentLauncher.payTrades(getActivity(), new Request1000Callback(this), String.valueOf(price), tradeCodes);
	}

	/**
	 * Opens OrderFragment for this order's number and id. It is given this fragment as
	 * eventHandler, so through handle an EmptyRequest from it reloads this screen.
	 */
	private void showEvaluateDialog(GetLogisticsOrderDetailResp resp) {

		OrderFragment fragment = new OrderFragment();
		Bundle arguments = new Bundle();
		fragment.eventHandler = this;
		arguments.putString(OrderFragment.EXTRA_ORDER_NUMBER, resp.getOrder()
				.getOrderNumber());
		arguments.putLong(OrderFragment.EXTRA_ORDER_ID, resp.getOrder().getId());
		fragment.setArguments(arguments);
		fragment.show(getFragmentManager(), null);

	}

}
