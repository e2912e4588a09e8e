/*
 * Collects a refund request for an order: amount, reason and an optional remark. onCreate reads
 * the order id, the amount in hundredths, the state and the type from the intent, and pre-fills
 * the amount field with amount × factor / 100. For orders waiting for pickup or receipt, it also
 * asks the server for the refund factor. The reason is picked in ApplyRefundReasonActivity and
 * comes back through onActivityResult. Submitting validates the input and posts applyRefund.
 * onHttpFinish handles both replies: code 49 is parsed as a refund response and code 59 as a
 * system-config response.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.ApplyRefundResponseHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.net.SystemConfigResponseHandler;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigResp;
import com.dradelio.mobsite.getway.domain.protocol.order.OrderRefundReq;
import com.dradelio.mobsite.getway.domain.protocol.order.OrderRefundResp;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 *
 * [申请退款订单activity]
 *
 */
public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {

	private HeaderBar headerBar;
	/** 输入备注框 */
	private EditText markInput;
	/** 原因选择按钮 */
	private TextView reasonView;
	/** 输入退款金额 */
	private EditText amountInput;
	/**
	 * Request code for the reason picker; onActivityResult does not check it.
	 */
	private int requestCode = 101;
	/** 订单状态 */
	private String orderState;
	private LightProgressDialog loadingDialog;
	private OrderUserRequester refundHelper;
	/**
	 * Multiplier on the order amount for the suggested refund. It starts at 1, so the field shows
	 * the full amount until a server factor arrives.
	 */
	public float factor = 1;
	/**订单类型*/
	private int orderType = 30;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_applyrefund);
		loadingDialog = LightProgressDialog.create(this);
		orderId = getIntent().getLongExtra("orderId", 0);
		amount = getIntent().getLongExtra("amount", 0);
		orderState = getIntent().getStringExtra("orderState");
		orderType = getIntent().getIntExtra("ek_ordertype", 30);
		headerBar = (HeaderBar) findViewById(R.id.applyrefund_content_header_bar);
		headerBar.setTitleCenterTxtVisible(0);
		headerBar.setTitle(getResources().getString(R.string.title_refund_apply));
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2Text(R.string.label_submit);
		headerBar.setSetRightTextColor(getResources().getColor(R.color.new_text_green_color));
		headerBar.setRightBtn2ClickListener(this);

		reasonView = (TextView) findViewById(R.id.refund_reason);
		reasonView.setOnClickListener(this);

		amountInput = (EditText) findViewById(R.id.refund_amount);
		amountInput.addTextChangedListener(new RefundAmountWatcher(this));
		markInput = (EditText) findViewById(R.id.refund_mark);
		refundHelper = new OrderUserRequester(this);
		if (orderState != null) {
			// Integer.valueOf throws NumberFormatException if the state extra is not numeric.
			OrderStateEnum orderStatus = OrderStateEnum.getEnumByValue(Integer.valueOf(orderState));
			switch (orderStatus) {
			//当订单状态为待提货或者是待收货的时候才去请求退款比例接口
			case ORDER_STATE_WAIT_RECEIVE:
			case ORDER_STATE_PICKUP:
				// When offline, onHttpFinish(-1, null) is called directly, which shows the
				// no-network toast.
				if (!OrderUserRequester.isNetworkAvailable()) {
					if (OrderUserRequester.isActivityAlive(refundHelper.activity)) {
						refundHelper.activity.onHttpFinish(-1, null);
					}
					break;
				}
				GetSystemConfigReq configRequest = new GetSystemConfigReq();
				configRequest.setCode("Order_Refund_Money_Factor");
				ApiClient.postJson(refundHelper.activity, "/mobsiteApp/common/getSystemConfig.do", configRequest,
						new SystemConfigResponseHandler(refundHelper));
				break;
			default:
				break;
			}
		}
		// amount is in hundredths. With amount 1234 and factor 1, the field shows "12.34". new
		// BigDecimal(float) keeps the float's exact binary value, so a factor of 0.8 gives
		// 9.8720001… and formats to "9.87". Dividing by 100 always terminates, so divide without a
		// scale cannot throw.
		BigDecimal amountBigDecimal = new BigDecimal(amount);
		BigDecimal factorBigDecimal = new BigDecimal(factor);
		BigDecimal refundAmountbBigDecimal = amountBigDecimal.multiply(factorBigDecimal);
		BigDecimal bai = new BigDecimal(100);
		BigDecimal refundAmount = refundAmountbBigDecimal.divide(bai);
		// Locale.ROOT forces '.' as the decimal separator, so the pre-filled text passes
		// isValidAmount and parses as a BigDecimal on submit.
		DecimalFormat myformat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		String refundStr = myformat.format(refundAmount);
		amountInput.setText(refundStr);
	}

	/**
	 * 判断是否为合法的金额格式（最多2位小数）
	 * 
	 * @param amount
	 * @return
	 */
	public static boolean isValidAmount(String amount) {
		// Accepts digits, an optional single dot and at most two decimals: "12", "12.", "12.3" and
		// "12.34" pass, while ".5", "12.345" and "" fail.
		final Pattern p = Pattern.compile("^[0-9]+\\.{0,1}[0-9]{0,2}$");
		return p.matcher(amount).matches();
	}

	// 订单id
	private Long orderId = null;
	// 退款原因
	private String refundReason = "";
	// 退款金额
	long amount = 0;

	/**
	 * button click
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refund_reason: {
			// 选择理由View
			Intent refundReason = new Intent(this, ApplyRefundReasonActivity.class);
			// reasonType 1 is passed through to OrderReasonFragment by the reason screen.
			refundReason.putExtra("reasonType", 1);
			startActivityForResult(refundReason, requestCode);
			break;
		}
		case R.id.tv_haderbar_right2: {
			OrderRefundReq request = new OrderRefundReq();
			request.setOrderId(orderId);
			request.setOrderType(orderType);
			if (isValidAmount(amountInput.getText().toString())) {
				BigDecimal refundAmount = new BigDecimal(amount);
				BigDecimal refundInput = new BigDecimal(amountInput.getText().toString());

				// The input is scaled back to hundredths for the comparison. "12.35" becomes 1235,
				// which is above an amount of 1234, so compareTo returns 1 and the input is
				// rejected; an equal amount is accepted.
				BigDecimal bbbRefundInut = refundInput.multiply(new BigDecimal(100));
				int i = bbbRefundInut.compareTo(refundAmount);
				// Any zero value, such as "0" or "0.00", is rejected.
				if (refundInput.compareTo(BigDecimal.ZERO) == 0) {
					AppUtils.showToast("退款金额不能为0");
					return;
				}
				if ( i ==BigDecimal.ONE.intValue()) {
					// 判断是否输入的金额比订单的支付金额大
					AppUtils.showToast("退款金额不能大于应付金额");
					return;
				}
				// 还原相乘之后的金额
				BigDecimal beforExchangeAmount = refundInput.multiply(new BigDecimal(100));
				// 退款金额
				request.setRefundAmount(beforExchangeAmount.longValue());
				// The reason is checked only after the amount passes.
				if (StringUtil.isEmpty(refundReason)) {
					AppUtils.showToast("还没有选择退款原因");
					return;
				}
				// 退款原因
				request.setRefundReason(refundReason);
				// 备注
				String saleDesc = markInput.getText().toString();
				// The remark is optional; InputValidator.isValid is applied only when it is
				// non-empty.
				if (!TextUtils.isEmpty(saleDesc) && !InputValidator.isValid(saleDesc)) {
					AppUtils.showToastRes(R.string.et_invalid_error_tip);
					return;
				}
				request.setRefundDesc(saleDesc);
				// The dialog is shown before the network check; the -1 path through onHttpFinish
				// dismisses it.
				loadingDialog.show();
				// 网络请求
				if (!OrderUserRequester.isNetworkAvailable()) {
					if (OrderUserRequester.isActivityAlive(refundHelper.activity)) {
						refundHelper.activity.onHttpFinish(-1, null);
					}
					return;
				}
				ApiClient.postJson(refundHelper.activity, "/mobsiteApp/order/applyRefund.do", request,
						new ApplyRefundResponseHandler(refundHelper));
			} else {
				AppUtils.showToast("请输入正确的数字,最多2位小数");
			}
			break;
		}
		case R.id.tv_headerbar_left: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * * It is always called by startActivityForResult This method is call
	 * before onResume when user click onBackpressd from next screen and back to
	 * previous screen. For this method we receive two parametter
	 * 
	 * @param requestCode
	 *            is a request code which is given from startActivityForResult
	 *            method
	 * @param resultCode
	 *            is a result code which is for the resulting screen which is
	 *            used of onActivityResult
	 * @param data
	 *            means attached information in the Intent
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply with data updates the reason, so backing out of the picker keeps
		// the earlier choice.
		if (data != null && resultCode == RESULT_OK) {
			// 从ApplyRefundReasonActivity返回之后
			refundReason = data.getStringExtra("reason");
			reasonView.setText(refundReason);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the addActivity call in onCreate.
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onHttpFinish(int resultCode, Bundle JsonData) {
		super.onHttpFinish(resultCode, JsonData);
		// Dismissed for every result, including the config reply, which may arrive while no dialog
		// is showing.
		loadingDialog.dismiss();
		// 网络获取数据失败
		if (resultCode == -1) {
			AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
		} else {
			switch (resultCode) {
			case 49:
				if (JsonData == null) {
					AppUtils.showLongToast(getResources().getString(R.string.server_busy));
				} else {
					// An errorCode above 0 is treated as a failed call, with the generic busy
					// message.
					if (JsonData.getInt("errorCode") > 0) {
						AppUtils.showLongToast(getResources().getString(R.string.server_busy));
					} else {
						// 获取结果
						String json = JsonData.getString("json");
						if (json == null || json.trim().equals("")) {
							AppUtils.showToast("服务器忙，请稍后重试！");
						} else {
							OrderRefundResp refundResult = JSON.parseObject(json, OrderRefundResp.class);
							if (refundResult != null && refundResult.getCode() == ResultCode.SUCCESS) {
								AppUtils.showToast("申请成功！");
								Intent refundDetailIntent = new Intent();
								// Type 40 reports RESULT_OK to the caller without opening the
								// refund detail screen.
								if (orderType == 40) {
									setResult(RESULT_OK);
									finish();
									return;
								}
								refundDetailIntent.setClass(this, MyApplyDrawbackDetailActivity.class);
								// The new refund id is passed as "drawback_id" to the detail
								// screen.
								refundDetailIntent.putExtra("drawback_id", refundResult.getRefundId());
								startActivity(refundDetailIntent);
								setResult(RESULT_OK);
								finish();
							} else {
								if (refundResult != null && refundResult.getMsg() != null) {
									AppUtils.showToast(refundResult.getMsg());
								}
							}
						}
					}
				}
				break;
			case 59:
				// Config failures are silent, except for a server message on a non-success code.
				if (JsonData != null && JsonData.getInt("errorCode") <= 0) {
					String json = JsonData.getString("json");
					if (json != null && !json.trim().equals("")) {
						GetSystemConfigResp result = JSON.parseObject(json, GetSystemConfigResp.class);
						if (result != null && result.getCode() == ResultCode.SUCCESS) {
							if (!StringUtils.isEmpty(result.getContent())) {
								// Float.valueOf throws on non-numeric content. The recomputed
								// value overwrites anything the user has already typed in the
								// amount field.
								factor = Float.valueOf(result.getContent());
								BigDecimal factorBigDecimal = new BigDecimal(factor);
								DecimalFormat myformat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
								BigDecimal amountBigDecimal = new BigDecimal(amount);
								BigDecimal bai = new BigDecimal(100);
								BigDecimal refundAmount = amountBigDecimal.multiply(factorBigDecimal).divide(bai);
								String refundStr = myformat.format(refundAmount);
								amountInput.setText(refundStr);
							}
						} else if (result != null) {
							AppUtils.showToast(result.getMsg());
						}
					}
				}
				break;
			default:
				break;
			}
		}

	}

}
