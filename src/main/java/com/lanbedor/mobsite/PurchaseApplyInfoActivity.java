/*
 * Collects the details of an agent purchase order and submits it. The intent extras supply the
 * products, the shop id, whether third-party delivery is offered and the seller's mobile, and the
 * contact is prefilled from saved preferences. Child screens return the contact, the pay type and
 * the delivery address through onActivityResult. On submit, a labelled block checks each field in
 * turn and builds a PurchaseApplyReqBean only if all checks pass, and the submitAllowed flag lets
 * just one request be in flight until dismissLoadingDialog clears the wait.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.DateTimePickerDialog;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.AgentOrderProduct;
import com.lanbedor.pnr.seller.beans.PurchaseApplyReqBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PurchaseApplyInfoActivity extends BaseActivity implements OnClickListener {
	TextView timeText;
	private TextView contactText;
	private TextView addressText;
	private TextView payWayText;
	private CheckBox daifahuoCheck;
	private List<AgentOrderProduct> purchaseList;
	private ApiClient submitter;
	/**
	 * Read from the extras; when false, onCreate hides the delivery option and unchecks it.
	 */
	private boolean supportDaifahuo;
	/**
	 * Chosen delivery address, required at submit only when the delivery box is checked.
	 */
	private ConsigneeInfo consignee;
	/**
	 * 请求码：联系人
	 */
	private final int requestContact = 10000;
	/**
	 * 请求码：付款方式
	 */
	private final int requestPayType = 10001;
	/**
	 * 请求码：收货地址
	 */
	private final int requestAddress = 10002;

	/**
	 * 用于保存提交
	 */
	private String contactName;
	private String contactPhone;
	/**
	 * -1 means no pay type has been chosen, and submit refuses while it stays -1.
	 */
	private int payType = -1;
	private long shopId;
	String sellerMobile;

	/**
	 * Cleared when a request is sent, so further taps on submit do nothing until
	 * dismissLoadingDialog sets it back.
	 */
	boolean submitAllowed = true;

	/**
	 * A failed submission ends the wait, so the order can be sent again.
	 */
	final void dismissLoadingDialog() {
		submitAllowed = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 保存联系人信息
		if (resultCode == RESULT_OK && requestCode == requestContact) {
			contactName = data.getStringExtra("name");
			contactPhone = data.getStringExtra("phone");
			contactText.setText(contactName + " " + contactPhone);
		}
		// 选择付款时是线上还是线下支付
		else if (resultCode == RESULT_OK && requestCode == requestPayType) {
			// Defaults to 0 if the extra is missing. Only the online and offline values change the
			// label; any other value is stored but leaves the old text.
			payType = data.getIntExtra("payType", 0);
			if (payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
				payWayText.setText(R.string.order_pay_online);
			} else if (payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
				payWayText.setText(R.string.order_pay_offline);

			}
		}
		// 选择收货地址
		if (resultCode == 10001 && requestCode == requestAddress) {
			ConsigneeInfo info = null;
			if (data != null) {
				info = (ConsigneeInfo) data
						.getSerializableExtra("book_user_model_key");
			}
			if (info != null) {
				this.consignee = info;
				// The address shown is the consignee's name and mobile on one line, with the city
				// and street address joined below.
				String addr = consignee.getCityAddress() + consignee.getStreetAddress();
				String text = consignee.getName() + " " + consignee.getMobile() + "\n";
				text += addr;
				addressText.setText(text);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Stays null when any check fails, which stops the request further down.
		PurchaseApplyReqBean bean = null;
		switch (v.getId()) {
		// 联系人
		case R.id.contact_info:
			Intent contancInfo = new Intent(this, AddContactInfoActivity.class);
			contancInfo.putExtra("name", contactName);
			contancInfo.putExtra("mobile", contactPhone);
			startActivityForResult(contancInfo, requestContact);
			break;
		// 预约时间
		case R.id.time:
			new DateTimePickerDialog(this, new PurchaseApplyTextCallback(this)).show();
			break;
		// 支付信息
		case R.id.pay:
			Intent payWayIntent = new Intent(this, PayWayActivity.class);
			payWayIntent.putExtra("is_select_pay", true);
			startActivityForResult(payWayIntent, requestPayType);
			break;
		case R.id.address:
			startActivityForResult(new Intent(this, SelectBookUserActivity.class),
					requestAddress);
			break;
		case R.id.btn_submit:
			boolean checkDaifahuo = daifahuoCheck.isChecked();
			String selectTime = timeText.getText().toString();
			// Checks run in order: contact text, name, phone, time, pay type, and then the address
			// if delivery is checked. The first failure shows a toast and breaks out of the block.
			createRequest: {
				if (contactText.getText().toString().isEmpty()) {
					ToastUtil.show(this, "请输入联系人信息", 2000);
					break createRequest;
				}
				if (contactName.isEmpty()) {
					ToastUtil.show(this, "请输入联系人姓名", 2000);
					break createRequest;
				}
				if (contactPhone.isEmpty()) {
					ToastUtil.show(this, "请输入联系人电话", 2000);
					break createRequest;
				}
				if (selectTime.isEmpty()) {
					ToastUtil.show(this, "请选择完成时间", 2000);
					break createRequest;
				}
				if (-1 == payType) {
					ToastUtil.show(this, "请选择支付方式", 2000);
					break createRequest;
				}

				bean = new PurchaseApplyReqBean();
				// The service item list is a comma-separated string of three fixed options, with
				// optionFour appended when delivery is checked.
				StringBuilder serviceItem = new StringBuilder();
				serviceItem.append(TradeConstants.optionOne);
				serviceItem.append(",");
				serviceItem.append(TradeConstants.optionTwo);
				serviceItem.append(",");
				serviceItem.append(TradeConstants.optionThree);
				if (checkDaifahuo) {
					serviceItem.append(",");
					serviceItem.append(TradeConstants.optionFour);
					if (consignee == null) {
						ToastUtil.show(this, "请选择收货地址和收货人", 2000);
						// The bean already exists at this point, so it is reset to null to block
						// submission.
						bean = null;
						break createRequest;
					}
					bean.setReceiver(consignee.getName());
					bean.setReceiverPhone(consignee.getMobile());
					bean.setReceiverAddress(consignee.getCityAddress()
							+ consignee.getStreetAddress());
				}
				bean.setServiceItem(serviceItem.toString());
				bean.setReservationTime(selectTime);
				bean.setPayType(payType);
				bean.setPayTypeName(payWayText.getText().toString());
				bean.setAgentOrderItems(purchaseList);
				bean.setContact(contactName);
				bean.setContactPhone(contactPhone);
				bean.setShopId(shopId);
			}
			if (null != bean && submitAllowed) {
				submitAllowed = false;
				// Built on the first submit and reused for later ones.
				if (submitter == null) {
					submitter = new ApiClient(this, "/mobsiteApp/agentOrder/submitAgentOrder.do");
				}
				// Error toasts from ApiClient are turned off for this request.
				submitter.showErrorToast = false;
				submitter.requestJson(bean, new PurchaseApplyResponseHandler(this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_apply_info);
		initHeaderBar(R.layout.activity_purchase_apply_info);
		if (null != getIntent()) {
			Bundle b = getIntent().getExtras();
			if (null != b) {
				purchaseList = b.getParcelableArrayList("ek_purchase_list");
				shopId = b.getLong("ek_shop_id");
				supportDaifahuo = b.getBoolean("ek_support_daifahuo");
				sellerMobile = b.getString("ek_seller_mobile");
			}
		}

		// 设置联系人
		contactText = (TextView) findViewById(R.id.tv_contact);
		// 获取联系人信息
		if (PrefsUtil.getString("real_name").isEmpty()) {
			contactName = PrefsUtil.getString("account_name");
		} else {
			contactName = PrefsUtil.getString("real_name");
		}
		contactPhone = PrefsUtil.getString("user_mobile");
		contactText.setText(contactName + " " + contactPhone);

		// 设置默认完成时间
		timeText = (TextView) this.findViewById(R.id.tv_time);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00", Locale.CHINA);
		// Adds 9 × 1,000,000 ms (2.5 hours) to the current time, and the "HH:00" pattern cuts it
		// back to the hour; for example, 10:20 gives 12:50, shown as 12:00.
		String defaultTime = dateFormat.format(new Date(System.currentTimeMillis() + 9 * 1000000));
		timeText.setText(defaultTime);
		findViewById(R.id.time).setOnClickListener(this);

		// 设置支付信息
		payWayText = (TextView) findViewById(R.id.tv_pay_way);
		findViewById(R.id.pay).setOnClickListener(this);

		// 是否需要第三方配送
		daifahuoCheck = (CheckBox) findViewById(R.id.cb_daifahuo);
		daifahuoCheck.setOnCheckedChangeListener(new PurchaseApplyAddressToggleListener(this));
		// Without delivery support, the option rows are hidden and the box is unchecked, so
		// optionFour is never sent.
		if (!supportDaifahuo) {
			findViewById(R.id.ll_other_service).setVisibility(View.GONE);
			findViewById(R.id.tv_service_option).setVisibility(View.GONE);
			daifahuoCheck.setChecked(false);
		}
		// The address row starts hidden.
		findViewById(R.id.address).setVisibility(View.GONE);
		findViewById(R.id.address).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.tv_address);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
