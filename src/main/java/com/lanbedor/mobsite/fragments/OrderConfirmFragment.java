/*
 * Order confirmation screen: reads the confirmed cart passed as JSON in the activity intent and
 * shows the consignee, shops, payment and delivery choices, with a total displayed by
 * OrderConfirmActivity. Choices are edited in activities started for results (9988 payment, 9999
 * delivery, 1011 inspection agent; result code 10001 carries a consignee). onActivityResult folds
 * each answer into payType, sendType, logisticsOrder and agentOrder, then updateTotal recomputes
 * the total. The shop adapter shares deliveryType and per-shop mail-fee marks with this fragment.
 * When no consignee is known, the default one is fetched through DefaultConsigneeHandler, which
 * calls back setConsigneeInfo.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.EditBookUserActivity;
import com.lanbedor.mobsite.InspectionServiceActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.PayWayActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SelectBookUserActivity;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.ShoppingServiceListActivity;
import com.lanbedor.mobsite.adapter.ConfirmOrderAdapter;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.ConfirmCartResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetDefaultConsigneeReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.ConfirmCartShopInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.SaveAgentOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OrderConfirmFragment extends BaseFragment implements View.OnClickListener {
	private ListView shopListView;
	private View rootView;
	public ConfirmOrderAdapter shopAdapter;
	private View pickupPersonLayout;
	private View bookUserLayout;
	private TextView tipView;
	private TextView pickerNameView;
	private TextView pickerCardView;
	private TextView pickerAddrView;

	/**
	 * Built from the first shop by buildLogisticsOrder or replaced by the one returned from the
	 * delivery screen; sent back to that screen on the next tap.
	 */
	public LogisticsOrder logisticsOrder;
	private TextView payWayView;
	private TextView sendWayView;
	private View logisterServiceView;
	private TextView logisterInspectionView;
	private View logisterInspectionLayout;
	private TextView logisterConvergeView;
	public List<ConfirmCartShopInfo> shopInfos;
	public ConsigneeInfo consigneeInfo;
	/**
	 * payType holds an OrderPayTypeEnum value and sendType an OrderDeliveryTypeEnum value; both
	 * are 0 until set.
	 */
	public int payType = 0;
	public int sendType = 0;
	String totalText = null;
	public long productId;
	/**
	 * False while the chosen carrier does the inspection itself; tapping the inspection entry then
	 * shows a dialog instead of opening the agent picker.
	 */
	private boolean canInspect = true;
	private ConfirmCartShopInfo currentShopInfo;

	/**
	 * Stays true only when every shop has the first shop's city id; passed to the delivery screen.
	 */
	private boolean sameShopAddress = true;

	/**
	 * Replaced by an empty order when logistics is chosen, and by the picker's order on a 1011
	 * result.
	 */
	public SaveAgentOrder agentOrder = new SaveAgentOrder();
	/**
	 * Read from the is_specail extra with default 1; value 2 forces online payment.
	 */
	public int isSpecial;
	/**
	 * Cart total from the response, the base that updateTotal adds fees to.
	 */
	Long totalPrice;

	/**
	 * Creates a fresh logistics order from currentShopInfo, so any carrier, fee or inspection from
	 * an earlier choice is dropped; the shipper province, city and region ids all take the shop's
	 * city id. currentShopInfo must be set first.
	 */
	private void buildLogisticsOrder() {
		logisticsOrder = new LogisticsOrder();
		logisticsOrder.setShipperProvinceId(currentShopInfo.getCityId());
		logisticsOrder.setShipperAddress(currentShopInfo.getProvinceName() + " " + currentShopInfo.getCityName());
		logisticsOrder.setProvinceName(currentShopInfo.getProvinceName());
        logisticsOrder.setShipperCityId(currentShopInfo.getCityId());
        logisticsOrder.setShipperRegionId(currentShopInfo.getCityId());
        logisticsOrder.setCityName(currentShopInfo.getCityName());
	}

	/**
	 * 商品总价加上物流费、代验货费和邮费后更新总计
	 */
	private void updateTotal() {
		// Each fee is added only when present and positive; e.g. totalPrice 10000, carriage fee
		// 500, agent fee null and postage 0 add up to 10500.
		Integer logisticsFee = logisticsOrder.getCarriageFee();
		Long agentFee = agentOrder.getAgentFee();
		Long postageFee = agentOrder.getPostage();
		Long fee = totalPrice;
		if (logisticsFee != null && logisticsFee > 0) {
			fee += logisticsFee;
		}
		if (agentFee != null && agentFee.intValue() > 0) {
			fee += agentFee;
		}
		if (postageFee != null && postageFee.intValue() > 0) {
			fee += postageFee;
		}

		// The cast and call sit in a try, so a failure there, such as a different host activity,
		// is only logged.
		try {
			((OrderConfirmActivity) getActivity()).setCostAmount("总计: "
							+ AppUtils.formatYuan(fee));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the tip only when every shop mark has a non-empty mail fee; one empty or null fee
	 * leaves the tip as it is, and an empty mark list hides it.
	 */
	private void hideTipIfNoMailFee() {
		boolean hide = true;
		for (ShopMark shopMark : shopAdapter.shopMarks) {
			String shopMailFee = shopMark.getShopMailFee();
			if (TextUtils.isEmpty(shopMailFee)) {
				hide = false;
				break;
			}
		}
		if (hide) {
			setTipVisibility(View.GONE);
		}
	}

	/**
	 * Sends a request with no fields set; the reply arrives later in DefaultConsigneeHandler.
	 */
	private void requestDefaultConsignee() {
		ApiClient.postJson(getActivity(),
				"/mobsiteApp/consignee/getDefaultConsignee.do",
				new GetDefaultConsigneeReq(), new DefaultConsigneeHandler(this));
	}

	/**
	 * 初始化视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Kept so onActivityCreated can copy its visibility onto the tip when the cart has no
		// shops.
		this.container = container;
		this.rootView = inflater.inflate(R.layout.order_confirm_fragment, null);
		this.shopListView = (ListView) this.rootView
				.findViewById(R.id.lv_order_shop_list);

		// The consignee, payment, delivery and inspection rows live in a list header, added below,
		// so they scroll with the shops.
		View header = inflater.inflate(R.layout.order_confirm_listview_header,
				null);
		this.tipView = (TextView) this.rootView.findViewById(R.id.tv_tip);
		// 吃掉这个事件
		tipView.setOnTouchListener(new ConsumeTouchListener(this));
		this.pickupPersonLayout = header
				.findViewById(R.id.rl_pickup_person_detail);
		this.pickupPersonLayout.setOnClickListener(this);

		// 收货人布局
		this.bookUserLayout = header.findViewById(R.id.rl_book_user_info);

		this.bookUserLayout.setOnClickListener(this);
		this.pickerNameView = (TextView) header
				.findViewById(R.id.tv_picker_name);
		this.pickerCardView = (TextView) header
				.findViewById(R.id.tv_picker_card);
		this.pickerAddrView = (TextView) header
				.findViewById(R.id.tv_picker_addr);
		this.shopListView.addHeaderView(header);

		this.payWayView = (TextView) header.findViewById(R.id.tv_pay_way);
		this.payWayView.setOnClickListener(this);

		this.sendWayView = (TextView) header.findViewById(R.id.tv_send_way);
		this.sendWayView.setOnClickListener(this);
		
		this.logisterServiceView = header
				.findViewById(R.id.view_logister_service);
		this.logisterInspectionLayout = header
				.findViewById(R.id.view_logister_inspection);
		this.logisterInspectionView = (TextView) header
				.findViewById(R.id.tv_logister_inspection);
		this.logisterInspectionView.setOnClickListener(this);
		this.logisterConvergeView = (TextView) header
				.findViewById(R.id.tv_logister_converge);
		this.logisterConvergeView.setOnClickListener(this);

		return this.rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 10001 is checked for any request code; a null intent gives a null consignee,
		// which makes setConsigneeInfo fetch the default one.
		if (resultCode == 10001) {
			ConsigneeInfo bookUserInfo = data == null ? null
					: (ConsigneeInfo) data
							.getSerializableExtra("book_user_model_key");
			setConsigneeInfo(bookUserInfo, false);
		}

		if (data != null && requestCode == 9988) {
			payType = data.getIntExtra("payType", 0);
			// Values other than online or offline leave the label unchanged, though payType is
			// still stored.
			if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
				payWayView.setText(R.string.order_pay_online);
			} else if (payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
				payWayView.setText(R.string.order_pay_offline);
			}
		}

		if (data != null && requestCode == 9999) {
			// Made visible first; only the send-home branch hides it again.
			logisterServiceView.setVisibility(View.VISIBLE);
			sendType = data.getIntExtra("sendType", 0);
			if (sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME
					.getDeliveryType()) {
				logisterServiceView.setVisibility(View.GONE);
				sendWayView.setText(R.string.order_send_home);
				setTipVisibility(View.VISIBLE);
				// Shows the tip, then hides it again if every shop has a mail fee.
				hideTipIfNoMailFee();
			} else if (sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
					.getDeliveryType()) {
				// Self pickup rebuilds the shop-based logistics order, dropping the carrier and its
				// inspection, so the inspection entry names the agent shop alone again; it clears
				// the mail fees, and the total keeps an agent shop's fees.
				buildLogisticsOrder();
				canInspect = true;
				logisterInspectionView.setText(agentOrder.getAgentShopName());
				sendWayView.setText(R.string.order_send_self);
				setTipVisibility(View.GONE);
				for (ShopMark sm : shopAdapter.shopMarks) {
					sm.setShopMailFee(null);
				}
				updateTotal();
			} else if (sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS
					.getDeliveryType()) {
				// Choosing logistics replaces the agent order with an empty one, so earlier agent
				// fees leave the total.
				agentOrder = new SaveAgentOrder();
				logisticsOrder = (LogisticsOrder) data
						.getSerializableExtra("logister_order");
				
				String carrierName = logisticsOrder.getCarrierName();
				if (!TextUtils.isEmpty(carrierName)) {
					sendWayView.setText(carrierName);
					// Check service 1 means the carrier inspects, so the entry shows the carrier
					// and is locked; otherwise it is cleared and unlocked.
					if(logisticsOrder.getCheckService().intValue() == 1){
						logisterInspectionView.setText(carrierName);
						canInspect = false;
					}else{
						logisterInspectionView.setText("");
						canInspect = true;
					}
				}else{
					// With no carrier named yet, the generic logistics label is shown and
					// inspection stays open.
					canInspect = true;
					logisterInspectionView.setText("");
					sendWayView.setText(R.string.order_send_logister);
				}
				updateTotal();
			}

			// The adapter gets the returned delivery type on every delivery result, even one that
			// matched no branch.
			shopAdapter.deliveryType = sendType;
			shopAdapter.notifyDataSetChanged();
		}

		if (data != null && requestCode == 1011) {
			// The returned agent order replaces the current one even when it has no shop name;
			// only a named one updates the label and total.
			agentOrder = (SaveAgentOrder) data
					.getSerializableExtra("agent_order");
			if (agentOrder != null
					&& !TextUtils.isEmpty(agentOrder.getAgentShopName())) {
				logisterInspectionView.setText(agentOrder.getAgentShopName());
				updateTotal();
			}
		}
	}

	/**
	 * With a consignee, shows its name, mobile and address and hides the add-person row. With
	 * null, shows the add-person row if the default was already requested, or else requests the
	 * default. The handler's callback passes true, so it does not start another request.
	 */
	public void setConsigneeInfo(ConsigneeInfo consigneeInfo,
			boolean isDefaultRequested) {
		this.consigneeInfo = consigneeInfo;
		if (this.consigneeInfo != null) {
			this.pickupPersonLayout.setVisibility(View.GONE);
			this.bookUserLayout.setVisibility(View.VISIBLE);
			this.pickerNameView.setText(this.consigneeInfo.getName() + "    "
					+ this.consigneeInfo.getMobile());
			this.pickerAddrView.setText(this.consigneeInfo.getCityAddress()
					+ this.consigneeInfo.getStreetAddress());
		} else {
			if (isDefaultRequested) {
				this.pickupPersonLayout.setVisibility(View.VISIBLE);
				this.bookUserLayout.setVisibility(View.GONE);
			} else {
				requestDefaultConsignee();
			}
		}
	}

	public void setTipVisibility(int pVisibility) {
		this.tipView.setVisibility(pVisibility);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cart arrives as a JSON string extra; a null parse result only shows a toast, and the
		// preference-based restoring below still runs.
		Serializable serializable = getActivity().getIntent()
				.getStringExtra("ConfirmCartResp");
		ConfirmCartResp confirmCartResp = JSON.parseObject(
				(String) serializable, ConfirmCartResp.class);
		if (confirmCartResp == null) {
			Toast.makeText(BaseApplication.getInstance(), "响应为空", Toast.LENGTH_SHORT).show();
		} else {
			// Passing false lets a cart without a consignee fetch the default one.
			setConsigneeInfo(confirmCartResp.getConsigneeInfo(), false);

			// Cart type 2 hides the inspection entry, fixes payment to credit and records the id
			// of the first value in the first shop's product map.
			if(confirmCartResp.getCartType() != null && confirmCartResp.getCartType().intValue() == 2){
				logisterInspectionLayout.setVisibility(View.GONE);
				payType = OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue();
				payWayView.setText(R.string.order_pay_credit);
				List<CartProduct> tmp = new ArrayList<CartProduct>(confirmCartResp.getCartShops().get(0).getCartProductMap().values());
				CartProduct cp = tmp.get(0);
				this.productId = cp.getId();
			}

			this.shopInfos = confirmCartResp.getCartShops();
			if (this.shopInfos != null && this.shopInfos.size() > 0) {
				// The first shop seeds the logistics order; sameShopAddress turns false at the
				// first differing city id, e.g. ids 5, 5, 7 stop at index 2.
				currentShopInfo = this.shopInfos.get(0);
				buildLogisticsOrder();
				if (this.shopInfos.size() > 1) {
					for (int i = 1; i < this.shopInfos.size(); i++) {
						if (currentShopInfo.getCityId().longValue() != this.shopInfos
								.get(i).getCityId().longValue()) {
							sameShopAddress = false;
							break;
						}
					}
				}
				shopAdapter = new ConfirmOrderAdapter(getActivity(),
						this.shopInfos, confirmCartResp.getTotalPrice());
				// The adapter starts in self-pickup mode; the saved choice below may change it.
				shopAdapter.deliveryType = OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType();
				shopListView.setAdapter(shopAdapter);
			} else {
				// With no shops, the tip takes the container's visibility.
				this.setTipVisibility(this.container.getVisibility());
			}

			try {
				// totalPrice is kept raw for updateTotal and formatted for the first label; a
				// failure here is only logged.
				totalPrice = confirmCartResp.getTotalPrice();
				totalText = AppUtils.formatYuan(confirmCartResp
						.getTotalPrice());
			} catch (Exception e) {
				e.printStackTrace();
			}
			((OrderConfirmActivity) getActivity()).setCostAmount("总计: "
					+ totalText);
		}

		// The last chosen send and pay types are read from preferences under keys prefixed by the
		// key_tmp_ui value. Send types 1, 2 and 3 mean self pickup, send home and logistics; pay
		// types 1 and 2 mean online and offline.
		String peIF = PrefsUtil.getString("key_tmp_ui");
		int savedSendType = PrefsUtil.getInt(peIF
				+ "order_confirm_send_type");
		int savedPayType = PrefsUtil.getInt(peIF
				+ "order_confirm_pay_type");
		
		logisterServiceView.setVisibility(View.VISIBLE);
		// Saved type 1 only sets the label, since the adapter already starts in self pickup; any
		// other value reaches the adapter update below, with sendType unchanged when it is not 2
		// or 3.
		if (savedSendType == 1) {
			sendType = OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP
					.getDeliveryType();
			sendWayView.setText(R.string.order_send_self);
		} else {
			if (savedSendType == 2) {
				sendType = OrderDeliveryTypeEnum.DELIVERY_TYPE_SEND_HOME
						.getDeliveryType();
				sendWayView.setText(R.string.order_send_home);
				setTipVisibility(View.VISIBLE);
				hideTipIfNoMailFee();
			} else if (savedSendType == 3) {
				sendWayView.setText(R.string.order_send_logister);
				sendType = OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS
						.getDeliveryType();
				logisterServiceView.setVisibility(View.VISIBLE);
			}
			shopAdapter.deliveryType = sendType;
			shopAdapter.notifyDataSetChanged();
		}
		
		// Credit payment from a type-2 cart is not overridden by the saved pay type.
		if(payType != OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()){
			if (savedPayType == 1) {
				payType = OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue();
				payWayView.setText(R.string.order_pay_online);
			} else if (savedPayType == 2) {
				payType = OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue();
				payWayView.setText(R.string.order_pay_offline);
			}
		}
		

		// Runs last, so is_specail 2 forces online payment over credit and over the saved choice.
		isSpecial = getActivity().getIntent().getIntExtra("is_specail", 1);
		if(isSpecial == 2){
		      payType = OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue();
		      payWayView.setText(R.string.order_pay_online);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Opens the editor in add mode without asking for a result; onResume fetches the default
		// consignee while none is set.
		case R.id.rl_pickup_person_detail:
			intent.setClass(getActivity(), EditBookUserActivity.class);
			intent.putExtra("edit_book_user_key",
					"add_book_user");
			startActivity(intent);
			break;
		case R.id.rl_book_user_info:
			intent.setClass(getActivity(), SelectBookUserActivity.class);
			intent.putExtra("cur_select_consigneeinfo",
					consigneeInfo);
			// The chosen consignee comes back under result code 10001, which onActivityResult
			// checks for any request code.
			startActivityForResult(intent, 100);
			break;
		case R.id.tv_pay_way:
			intent.setClass(getActivity(), PayWayActivity.class);
			intent.putExtra("payType", payType);
			intent.putExtra("is_specail", isSpecial);
		    intent.putExtra("is_select_pay", true);
			startActivityForResult(intent, 9988);
			break;
		case R.id.tv_send_way:

			// Passes the current type, whether all shops share a city and the current logistics
			// order; the answer returns under request 9999.
			intent.setClass(getActivity(), SendWayActivity.class);
			intent.putExtra("sendType", sendType);
			intent.putExtra("shop_address_same", sameShopAddress);
			intent.putExtra("logister_order", logisticsOrder);
			startActivityForResult(intent, 9999);
			break;
		case R.id.tv_logister_inspection:
			// The picker gets the agent order, delivery type and the adapter's category, region
			// and market ids; when the carrier inspects, a one-button dialog asks the user to
			// cancel that service first.
			if(canInspect){
				intent.putExtra("agent_order", agentOrder);
				intent.putExtra("send_way",sendType);
				intent.putExtra(ShoppingServiceListActivity.CATEGORY_IDS_KEY,(Serializable) shopAdapter.categoryIds);
				intent.putExtra(ShoppingServiceListActivity.CITIES_IDS_KEY,(Serializable) shopAdapter.regionIds);
				intent.putExtra(ShoppingServiceListActivity.MARKETS_IDS_KEY,(Serializable) shopAdapter.marketIds);
				intent.setClass(getActivity(), InspectionServiceActivity.class);
				startActivityForResult(intent, 1011);
			}else{
				final CommonDialog dialog = new CommonDialog(getActivity());
				dialog.setCenteredMessage("请先取消配送方式中的\"代验货\"服务");
				dialog.setCancelable(true);
				dialog.getRightButton().setVisibility(View.GONE);
				dialog.getLeftButton().setText("确定");
				dialog.getLeftButton().setOnClickListener(new OrderConfirmDialogDismissListener(this, dialog));
				dialog.show();
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume without a consignee requests the default one again.
		if (consigneeInfo == null) {
			requestDefaultConsignee();
		}
	}

}
