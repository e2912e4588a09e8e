/*
 * Shows the seller's view of one logistics order and offers the actions its status allows.
 * onCreateView stores the root view, the content container and the order id from the arguments.
 * The base request fragment then uses buildRequest, getUrl and isResponseEmpty, and onResponse
 * fills each section of the layout from the reply. Package-level click listener classes get the
 * fragment passed to them and call its static helpers to open dialogs and screens. Screens started
 * for a result report back through onActivityResult, which reloads the order and passes result
 * code 20001 up to the host activity.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.LogisticsOrderDetailActivity;
import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.LogisticsPathAdapter;
import com.lanbedor.mobsite.adapter.VehicleInfoAdapter;
import com.lanbedor.mobsite.adapter.model.CompanyVehicleInfo;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.fragments.BaseRequestFragment;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.RequestHandler;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ChooseVehicleActivity;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.Description;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsBaseOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetLogisticsOrderDetailReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

import java.util.ArrayList;
import java.util.List;

public class LogisticsOrderDetailFragment extends BaseRequestFragment implements
		RequestHandler {

	private static final String logTag = LogisticsOrderDetailFragment.class
			.getSimpleName();
	/**
	 * Root of the inflated layout, kept so onResponse and scrollToTop can look up child views
	 * after onCreateView returns.
	 */
	private View rootView;
	/**
	 * Created lazily by showLoadingDialog and reused after that, so one fragment never holds more
	 * than one loading dialog.
	 */
	LightProgressDialog loadingDialog;

	/**
	 * Order id taken from the fragment arguments and sent by buildRequest; it stays null when the
	 * fragment has no arguments.
	 */
	private Long orderId;
	private ViewGroup contentContainer;

	/**
	 * Pads a price string to two decimals: "12" becomes "12.00", "12.5" becomes "12.50", "12."
	 * becomes "12.00", and "1.234" is left alone. The unknown label, the fallback passed to
	 * MoneyUtils.formatYuanOr, is returned unchanged. s must not be null, because equals is called
	 * on it.
	 */
	private static String formatPrice(final String s) {
		String price = s;

		if (!price.equals("未知")) {
			if (price.contains(".")) {
				// Takes the text after the last dot, so only the final fraction part is counted.
				String point = price.substring(price.lastIndexOf(".") + 1);
				if (point.length() == 0) {
					price = price + "00";
				} else if (point.length() == 1) {
					price = price + "0";
				}
			} else {
				price = price + ".00";
			}
		}
		return price;
	}

	/**
	 * Swaps in the none label for any value that StringUtils.isEmpty reports as empty, so optional
	 * fields never show up blank.
	 */
	public static String valueOrNone(final String value) {
		return StringUtils.isEmpty(value) ? "无" : value;
	}

	/**
	 * Handles what a child screen returns. For 10001 the host gets 20001 and the order reloads in
	 * place. For 10002 the host gets 20001 and is closed. Any other code is ignored.
	 */
	private void handleResultCode(int resultCode) {
		if (resultCode == 10001) {
			getActivity().setResult(20001);
			reload();
		} else if (resultCode == 10002) {
			getActivity().setResult(20001);
			getActivity().finish();
		}
	}

	/**
	 * Hides the tracking section when there are no track entries. Otherwise it lists each entry's
	 * description in the order the server sent them. The order itself must not be null here,
	 * because it is read without a check.
	 */
	private void bindTrack(final View view, final GetLogisticsOrderDetailResp resp) {
		if (resp.getOrder().getOrderTrack() == null || resp.getOrder().getOrderTrack().size() <= 0) {
			view.findViewById(R.id.view_path).setVisibility(View.GONE);
			return;
		}
		view.findViewById(R.id.view_path).setVisibility(View.VISIBLE);
		ListView listPath = (ListView) view.findViewById(R.id.list_path);
		listPath.setFocusable(false);
		LogisticsPathAdapter adapter = new LogisticsPathAdapter(getActivity());

		List<String> descList = new ArrayList<String>();
		for (Description d : resp.getOrder().getOrderTrack()) {
			descList.add(d.getDescription());
		}

		adapter.setItems(descList);
		adapter.notifyDataSetChanged();
		listPath.setAdapter(adapter);
	}

	/**
	 * Fills the vehicle summary and sets up the full vehicle list opened by tapping the section.
	 * The whole section is hidden when there is no order or no vehicle.
	 */
	private void bindVehicle(final View view, final GetLogisticsOrderDetailResp resp) {
		if (resp.getOrder() == null || resp.getOrder().getCompanyVehicles() == null || resp.getOrder().getCompanyVehicles().size() <= 0) {
			view.findViewById(R.id.view_vehicle).setVisibility(View.GONE);
			return;
		}

		view.findViewById(R.id.view_vehicle).setVisibility(View.VISIBLE);
		// The summary row shows only the first vehicle. The full list goes to CarrierVehicleTitleFragment,
		// which opens when the section is tapped.
		CompanyVehicle v = resp.getOrder().getCompanyVehicles().get(0);
		TextView tv = (TextView)view.findViewById(R.id.tv_vehicle);
		tv.setText(v.getModelName() + "  " + v.getPlateNumber());
		// The driver name and phone rows are each hidden when empty, so the summary shows only the
		// details the vehicle actually has.
		if (!StringUtils.isEmpty(v.getDriverName())) {
			tv = (TextView)view.findViewById(R.id.tv_driver);
			tv.setText(String.valueOf(v.getDriverName()));
		} else {
			view.findViewById(R.id.tv_driver).setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(v.getPhoneNum())) {
			tv = (TextView)view.findViewById(R.id.tv_contact_driver);
			tv.setText(String.valueOf(v.getPhoneNum()));
		} else {
			view.findViewById(R.id.tv_contact_driver).setVisibility(View.GONE);
		}

		// The phone listener is attached even when the phone row was hidden just above.
		view.findViewById(R.id.tv_contact_driver).setOnClickListener(new VehiclePhoneClickListener(this, v));

		// A new list fragment is built on every bind, holding every vehicle, not just the first.
		// Each vehicle is wrapped as a CompanyVehicleInfo so VehicleInfoAdapter can show it.
		final ListFragment titleFragment = new CarrierVehicleTitleFragment(this);
		VehicleInfoAdapter vehicleInfoAp = new VehicleInfoAdapter(getActivity());
		List<VehicleInfo> vehicleInfos = new ArrayList<VehicleInfo>();
		for (CompanyVehicle cv : resp.getOrder().getCompanyVehicles()) {
			vehicleInfos.add(new CompanyVehicleInfo(cv));
		}
		vehicleInfoAp.setItems(vehicleInfos);
		titleFragment.setListAdapter(vehicleInfoAp);
		view.findViewById(R.id.view_vehicle).setOnClickListener(new OpenFragmentClickListener(this, titleFragment));
	}

	// Helpers called from the click listeners of this package.

	static void showLoadingDialog(LogisticsOrderDetailFragment fragment) {
		// Creates the dialog on first use only; later calls show the same instance again.
		if (fragment.loadingDialog == null) {
			fragment.loadingDialog = LightProgressDialog.create(fragment.getActivity());
		}
		fragment.loadingDialog.show();
	}

	/**
	 * Asks the seller to confirm the rejection. The left button hands the order to
	 * RefuseCarrierClickListener, and the right button only closes the dialog.
	 */
	static void showRejectDialog(LogisticsOrderDetailFragment fragment, LogisticsOrder order) {
		CommonDialog dialog = new CommonDialog(fragment.getActivity());
		dialog.setTitle("拒绝接单");
		dialog.setMessage("您确定拒绝么？");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.getLeftButton().setOnClickListener(new RefuseCarrierClickListener(fragment, dialog, order));
		dialog.getRightButton().setOnClickListener(new CloseDialogListener(fragment, dialog));
		dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
		dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
		dialog.show();
	}

	/**
	 * Safe to call when no dialog was ever created or it is already hidden.
	 */
	static void dismissLoadingDialog(LogisticsOrderDetailFragment fragment) {
		if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
	}

	/**
	 * Request code 10003 is the one onActivityResult checks for a vehicle choice. On RESULT_OK the
	 * order is reloaded and the result screen opens.
	 */
	static void startChooseVehicle(LogisticsOrderDetailFragment fragment, LogisticsOrder order) {
		Intent intent = new Intent(fragment.getActivity(), ChooseVehicleActivity.class);
		intent.putExtra(ChooseVehicleActivity.EXTRA_KEY_PREFIX, order.getId());
		fragment.startActivityForResult(intent, 10003);
	}

	static void showAgreeDeductDialog(LogisticsOrderDetailFragment fragment, LogisticsOrder order) {
		CommonDialog dialog = new CommonDialog(fragment.getActivity());
		dialog.setTitle("同意扣款");
		// The dialog is shown only for a refund with a fee and sub-status 41; otherwise the call
		// does nothing. A missing active fee shows the unknown label.
		if (order.getRefundDetail() != null && order.getRefundDetail().getRefundFee() != null
				&& Byte.valueOf((byte) 41).equals(order.getRefundDetail().getSubStatus())) {
			// The carriage fee, refund fee and active fee each go through formatYuanOr with the
			// unknown label as fallback. The refund fee is first narrowed with intValue and then
			// widened to Long.
			dialog.setMessage(Html.fromHtml(fragment.getActivity()
					.getString(R.string.seller_logistics_order_refund_message,
					MoneyUtils.formatYuanOr(Long.valueOf(order.getCarriageFee()), "未知"),
					MoneyUtils.formatYuanOr(Long.valueOf(order.getRefundDetail().getRefundFee().intValue()),
					"未知"),
					MoneyUtils.formatYuanOr(order.getRefundDetail().getActiveFee(),
					"未知"), order.getRefundDetail().getRefundReason())));
			dialog.setLeftButtonText("同意扣款");
			dialog.setRightButtonText("取消");
			// Agreeing hands the order to AgreeRefundClickListener, while the right button only
			// dismisses the dialog.
			dialog.getLeftButton().setOnClickListener(new AgreeRefundClickListener(fragment, dialog, order));
			dialog.getRightButton().setOnClickListener(new DismissDialogClickListener(fragment, dialog));
			dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
			dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
			dialog.show();
		}
	}

	/**
	 * Passes only the order id to the comment dialog through its arguments. The dialog's event
	 * handler is set to this fragment, and handle reloads the order when it receives an
	 * EmptyRequest.
	 */
	static void showCommentDialog(LogisticsOrderDetailFragment fragment, LogisticsOrder order) {
		CommentDialogFragment dialogFragment = new CommentDialogFragment();
		dialogFragment.eventHandler = fragment;
		Bundle bundle = new Bundle();
		bundle.putLong(CommentDialogFragment.ORDER_ID_EXTRA_KEY, order.getId());
		dialogFragment.setArguments(bundle);
		dialogFragment.show(fragment.getFragmentManager(), null);
	}

	/**
	 * Asks for confirmation before deleting, since a deleted order can no longer be viewed. The
	 * left button passes the order to ConfirmDeleteLogisticsOrderListener.
	 */
	static void showDeleteDialog(LogisticsOrderDetailFragment fragment, LogisticsOrder order) {
		CommonDialog dialog = new CommonDialog(fragment.getActivity());
		dialog.setTitle("删除运单");
		dialog.setMessage("您确定删除此运单？删除后，订单将不可被查看。");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.getLeftButton().setOnClickListener(new ConfirmDeleteLogisticsOrderListener(fragment, dialog, order));
		dialog.getRightButton().setOnClickListener(new CancelDeleteDialogListener(fragment, dialog));
		dialog.getLeftButton().setTextColor(Color.parseColor("#1b6ba5"));
		dialog.getRightButton().setTextColor(Color.parseColor("#1b6ba5"));
		dialog.show();
	}

	/**
	 * Tells the base request fragment which response type to expect. isResponseEmpty and
	 * onResponse cast the reply to this same type.
	 */
	public LogisticsOrderDetailFragment() {
		super(GetLogisticsOrderDetailResp.class);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		contentContainer = (ViewGroup) view.findViewById(R.id.view_container);
		if (getArguments() != null) {
			// Bundle.getLong returns 0 when the key is missing, so arguments without an order id
			// give an id of 0 rather than null.
			orderId = getArguments().getLong(LogisticsOrderDetailActivity.EXTRA_ORDER_ID);
		}

		rootView = view;

		return view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 20001 is checked before any request code. Any child screen that returns it
		// therefore causes a reload, and 20001 is passed on to the host activity.
		if (resultCode == 20001) {
			getActivity().setResult(20001);
			reload();
		} else if (requestCode == 10001) {
			if (requestCode == 10001) {
				handleResultCode(resultCode);
			}
		} else if (requestCode == 10002) {
			if (requestCode == 10002) {
				handleResultCode(resultCode);
			}
		} else if (requestCode == 10003) {
			if (requestCode == 10003) {
				switch (resultCode) {
				// The order is reloaded behind the result screen, and
				// that screen's own outcome comes back as request 10004.
				case Activity.RESULT_OK:
					reload();

					LogisticsResultBuilder builder = new LogisticsResultBuilder();
					builder.headerTitle = "派车成功";
					builder.successful = true;
					builder.blueTheme = true;
					builder.title = "您已成功派车";
					builder.positiveText = "查看运单";
					builder.negativeText = "返回运单列表";
					Intent intent = new Intent(getActivity(), LogisticsOrderResultActivity.class);
					intent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT, builder.build());
					startActivityForResult(intent, 10004);
					break;
				default:
					break;
				}
			}
		} else if (requestCode == 10004) {
			if (requestCode == 10004) {
				handleResultCode(resultCode);
			}
		}
	}

	@Override
	protected final boolean isResponseEmpty(final BaseResp response) {
		GetLogisticsOrderDetailResp resp = (GetLogisticsOrderDetailResp) response;
		return resp == null || resp.getOrder() == null;
	}

	@Override
	protected final String getUrl() {
		// Path of the order detail endpoint, relative to whatever base address the request layer
		// adds.
		return "/mobsiteApp/seller/logistics/getOrderDetail.do";
	}

	@Override
	public final void handle(Request request) {
		if (request instanceof EmptyRequest) {
			reload();
		}
	}

	@Override
	protected final void onResponse(final BaseResp response) {
		final GetLogisticsOrderDetailResp resp = (GetLogisticsOrderDetailResp) response;

		View v = null;

		// 发起退款信息栏
		v = rootView;
		if (resp.getOrder().getRefundDetail() == null) {
			v.findViewById(R.id.view_refund).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.view_refund).setVisibility(View.VISIBLE);

			TextView tv = (TextView)v.findViewById(R.id.tv_original_fee);
			// Each amount goes through formatYuanOr, then formatPrice pads it to two decimals,
			// then the currency unit is added. A value formatted as 12.5 ends up as 12.50元, and a
			// missing value shows the unknown label followed by the unit.
			tv.setText(String.format("%1$s元",
							  formatPrice(
								  MoneyUtils.formatYuanOr(resp.getOrder().getCarriageFee(), "未知"))));

			tv = (TextView)v.findViewById(R.id.tv_refund_fee);
			tv.setText(String.format("%1$s元",
							  formatPrice(
								  MoneyUtils.formatYuanOr(resp.getOrder().getRefundDetail().getRefundFee(), "未知"))));

			tv = (TextView)v.findViewById(R.id.tv_fact_fee);
			tv.setText(String.format("%1$s元",
							  formatPrice(
								  MoneyUtils.formatYuanOr(resp.getOrder().getRefundDetail().getActiveFee(), "未知"))));

			tv = (TextView)v.findViewById(R.id.tv_refund_reason);
			tv.setText(String.valueOf(resp.getOrder().getRefundDetail().getRefundReason()));
		}

		// 基本信息
		v = rootView;
		if (resp.getOrder() == null) {
			v.findViewById(R.id.view_basic).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.view_basic).setVisibility(View.VISIBLE);

			TextView tv = (TextView)v.findViewById(R.id.tv_id);
			tv.setText(String.valueOf(resp.getOrder().getOrderNumber()));

			tv = (TextView)v.findViewById(R.id.tv_price);
			tv.setText(String.format("%1$s元",
						formatPrice(
							MoneyUtils.formatYuanOr(
								resp.getOrder().getCarriageFee(), "未知"))));

			tv = (TextView)v.findViewById(R.id.tv_shipper);
			tv.setText(String.valueOf(resp.getOrder().getCarrierName()));

			tv = (TextView)v.findViewById(R.id.tv_ship_time);
			tv.setText(String.valueOf(resp.getOrder().getCarryBeginDate()));

			tv = (TextView)v.findViewById(R.id.tv_arrive_time);
			tv.setText(String.valueOf(valueOrNone(resp.getOrder().getTakeDate())));

			tv = (TextView)v.findViewById(R.id.tv_message);
			tv.setText(String.valueOf(valueOrNone(resp.getOrder().getTransDesc())));

			tv = (TextView)v.findViewById(R.id.tv_pay_type);
			// Anything other than the two known pay-type constants, including null, shows the
			// unknown label.
			final Byte payType = resp.getOrder().getPayType();
			if (LogisticsBaseOrder.PAYTYPE_ONLINE.equals(payType)) {
				tv.setText("在线支付");
			} else if (LogisticsBaseOrder.PAYTYPE_OFFLINE.equals(payType)) {
				tv.setText("线下付款");
			} else {
				tv.setText("未知");
			}

			v.findViewById(R.id.tv_contact).setOnClickListener(new CallCarrierClickListener(this, resp));

			String serviceText = "";
			// Each service counts only when its flag equals 1; Integer.valueOf(1).equals treats a
			// null flag as off. With both set, the two labels are joined with a space, and with
			// neither set the none label is shown.
			if (Integer.valueOf(1).equals(resp.getOrder().getCollectService())) {
				serviceText += "代集货 ";
			}
			if (Integer.valueOf(1).equals(resp.getOrder().getCheckService())) {
				serviceText += "代验货";
			}
			if (StringUtils.isEmpty(serviceText)) {
				serviceText = "无";
			}

			tv = (TextView)v.findViewById(R.id.tv_service);
			tv.setText(serviceText);
		}

		// 地址信息
		v = rootView;
		if (resp.getOrder() == null) {
			v.findViewById(R.id.view_address).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.view_address).setVisibility(View.VISIBLE);
			TextView tv = (TextView)v.findViewById(R.id.tv_sender);
			tv.setText(String.valueOf(resp.getOrder().getShipperName()));

			tv = (TextView)v.findViewById(R.id.tv_sender_number);
			tv.setText(resp.getOrder().getShipperPhone());

			tv = (TextView)v.findViewById(R.id.tv_sender_address);
			tv.setText(String.valueOf(resp.getOrder().getShipperAddressStreet()));

			// Tapping either phone number goes to a listener that receives the whole reply.
			v.findViewById(R.id.tv_sender_number).setOnClickListener(new ShipperPhoneClickListener(this, resp));

			tv = (TextView)v.findViewById(R.id.tv_receiver);
			tv.setText(String.valueOf(resp.getOrder().getConsigneeName()));

			tv = (TextView)v.findViewById(R.id.tv_receiver_address);
			tv.setText(String.valueOf(resp.getOrder().getConsigneeAddressStreet()));

			tv = (TextView)v.findViewById(R.id.tv_receiver_number);
			tv.setText(resp.getOrder().getConsigneePhone());

			v.findViewById(R.id.tv_receiver_number).setOnClickListener(new ConsigneePhoneClickListener(this, resp));
		}

		bindTrack(rootView, resp);
		bindVehicle(rootView, resp);

		// 货品信息
		v = rootView;
		if (resp.getOrder() == null) {
			v.findViewById(R.id.view_goods).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.view_goods).setVisibility(View.VISIBLE);
			TextView tv = null;
			// When the goods type is empty, the text is left as it is in the layout.
			if (!StringUtils.isEmpty(resp.getOrder().getGoodTypeName())) {
				tv = (TextView)v.findViewById(R.id.tv_goods_type);
				tv.setText(resp.getOrder().getGoodTypeName());
			}

			// A weight that is null, zero, negative or NaN hides both the weight and its unit.
			// INVISIBLE keeps their space in the layout, unlike GONE.
			if (resp.getOrder().getTotalWeight() == null || !(Double.valueOf(resp.getOrder().getTotalWeight()) > 0.0D)) {
				v.findViewById(R.id.tv_total_weight).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.tv_goods_unit).setVisibility(View.INVISIBLE);
			} else {
				tv = (TextView)v.findViewById(R.id.tv_total_weight);
				tv.setText(String.valueOf(resp.getOrder().getTotalWeight()));
			}

			// The goods section can only be tapped when the order has at least one goods type to
			// list.
			if (resp.getOrder().getLogosticsOrderTypes() != null && resp.getOrder().getLogosticsOrderTypes().size() > 0) {
				v.findViewById(R.id.view_goods).setOnClickListener(new GoodsListClickListener(this, resp));
			}
		}

		// 运单状态
		v = rootView;
		if (resp.getOrder() == null) {
			v.findViewById(R.id.tv_status).setVisibility(View.GONE);
		}
		v.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
		TextView tv = (TextView)v.findViewById(R.id.tv_status);
		String orderStatus = "";
		// Maps status codes to display labels; any code not listed shows the unknown status label.
		switch (resp.getOrder().getStatus()) {
		case 20:
			orderStatus = "状态:待派车";
			break;
		case 50:
			orderStatus = "状态:交易完成";
			break;
		case 60:
			orderStatus = "状态:交易取消";
			break;
		case 40:
			orderStatus = "状态:待签收";
			break;
		case 30:
			orderStatus = "状态:待付款";
			break;
		default:
			orderStatus = "状态:未知";
			break;
		}
		tv.setText(orderStatus);

		// 操作状态
		v = rootView;
		if (resp.getOrder() == null) {
			v.findViewById(R.id.view_action).setVisibility(View.GONE);
		}
		v.findViewById(R.id.view_action).setVisibility(View.VISIBLE);
		// Both buttons are made visible and their listeners cleared before the switch. This stops
		// a reload from keeping a button or listener left over from the order's previous status.
		v.findViewById(R.id.btn_action1).setVisibility(View.VISIBLE);
		v.findViewById(R.id.btn_action2).setVisibility(View.VISIBLE);
		v.findViewById(R.id.btn_action1).setOnClickListener(null);
		v.findViewById(R.id.btn_action2).setOnClickListener(null);
		Button btn = null;
		switch (resp.getOrder().getStatus()) {
		// Status 20 offers two actions: rejecting through RejectOrderClickListener, and the blue
		// second button through OrderOption2ClickListener.
		case 20:
			btn = (Button)v.findViewById(R.id.btn_action1);
			btn.setText("拒绝接单");
			v.findViewById(R.id.btn_action1).setOnClickListener(new RejectOrderClickListener(this, resp));
			btn = (Button)v.findViewById(R.id.btn_action2);
			btn.setText("立即派车");
			btn.setTextColor(Color.parseColor("#ffffff"));
			btn.setBackgroundResource(R.drawable.seller_btn_blue_bg_selector);
			v.findViewById(R.id.btn_action2).setOnClickListener(new OrderOption2ClickListener(this, resp));
			break;
		case 50:
			btn = (Button)v.findViewById(R.id.btn_action1);
			btn.setText("评价货主");
			v.findViewById(R.id.btn_action1).setOnClickListener(new CommentShipperClickListener(this, resp));
			v.findViewById(R.id.btn_action2).setVisibility(View.GONE);
			// When the order is already commented (flag 1), the whole action bar is hidden, so the
			// comment button never shows twice.
			if (Integer.valueOf(1).equals(resp.getOrder().getIsCommented())) {
				v.findViewById(R.id.view_action).setVisibility(View.GONE);
				v.findViewById(R.id.btn_action1).setVisibility(View.GONE);
			}
			break;
		case 60:
			btn = (Button)v.findViewById(R.id.btn_action1);
			btn.setText("删除订单");
			v.findViewById(R.id.btn_action1).setOnClickListener(new DeleteLogisticsOrderClickListener(this, resp));
			v.findViewById(R.id.btn_action2).setVisibility(View.GONE);
			break;
		// For status 40 the bar is shown only when the refund has a fee and sub-status 41. These
		// are the same conditions under which showAgreeDeductDialog shows its dialog.
		case 40:
			v.findViewById(R.id.view_action).setVisibility(View.GONE);
			if (resp.getOrder().getRefundDetail() == null
					|| resp.getOrder().getRefundDetail().getRefundFee() == null) {
				v.findViewById(R.id.view_action).setVisibility(View.GONE);
			} else if (Byte.valueOf((byte) 41).equals(
					resp.getOrder().getRefundDetail().getSubStatus())) {
				v.findViewById(R.id.view_action).setVisibility(View.VISIBLE);
				btn = (Button)v.findViewById(R.id.btn_action1);
				btn.setText("同意扣款");
				v.findViewById(R.id.btn_action2).setVisibility(View.GONE);
				v.findViewById(R.id.btn_action1).setOnClickListener(new OrderOption1ClickListener(this, resp));
			} else {
				v.findViewById(R.id.view_action).setVisibility(View.GONE);
			}
			break;
		case 30:
			v.findViewById(R.id.view_action).setVisibility(View.GONE);
			break;
		// Unknown statuses hide the bar and both buttons.
		default:
			v.findViewById(R.id.view_action).setVisibility(View.GONE);
			v.findViewById(R.id.btn_action1).setVisibility(View.GONE);
			v.findViewById(R.id.btn_action2).setVisibility(View.GONE);
		}
	}

	@Override
	protected final String getNoDataText() {
		// Text the base fragment shows when the reply is empty.
		return "暂时无法获取运单详情";
	}

	@Override
	protected final BaseReq buildRequest() {
		GetLogisticsOrderDetailReq req = new GetLogisticsOrderDetailReq();
		req.setId(orderId);
		return req;
	}

	/**
	 * Scrolls the detail scroll view back to the top after the base behaviour. It does nothing
	 * before the view exists or when the layout has no scroll view.
	 */
	@Override
	public final void scrollToTop() {
		super.scrollToTop();
		if (rootView != null && rootView.findViewById(R.id.scroll_view) != null) {
			rootView.findViewById(R.id.scroll_view).scrollTo(0, 0);
		}
	}

	@Override
	public final void onResume() {
		// The header title is set again on every resume, since the header bar belongs to the base
		// fragment and may not exist yet.
		super.onResume();
		if (getHeaderBar() != null) {
			getHeaderBar().setTitle("运单详情");
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_seller_logistics_order_detail;
	}

	@Override
	protected final ViewGroup getListContainer() {
		// Container found in onCreateView; it is null before then.
		return contentContainer;
	}

}
