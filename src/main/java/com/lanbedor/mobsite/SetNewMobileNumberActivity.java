/*
 * Lets the user replace the account mobile number in three server round trips. First an SMS code
 * of type 4 is requested for the typed number, then the typed code is checked, and only after a
 * passing check is the number posted to the user-update endpoint. Every reply comes back through
 * onHttpFinish, which dispatches on the request tag (32 send, 33 check, 3 update, -1 no network)
 * and starts the next step from there. Meanwhile onResume shows a support-phone tip, fetching the
 * hot line from the system config while none is cached.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.net.UpdateUserInfoResponseHandler;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.IntentKeys;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.login.CheckVeriCodeResp;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeResp;
import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoReq;

/**
 * 更改手机号码页面
 */
public class SetNewMobileNumberActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText newNumberInput, checkCodeInput;
	private TextView tipView;
	private HeaderBar headerBar;
	CountDownTimer countDownTimer;
	TextView sendCodeButton;
	private LightProgressDialog loadingDialog;

	String cachedNumber = null;// 系统配置的联系电话
	Runnable countdownRunnable; // 剩余验证码时间提示计时器

	private OrderUserRequester smsRequester;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the activity;
	 * onHttpFinish posts the resend countdown runnable on it once a code has been sent.
	 */
	private Handler handler = new Handler();
	private final int countdownSeconds = 180;

	private int smsType = 4; // 修改手机号验证码

	{
		// 初始化倒计时的任务，用于验证码重新发送
		countdownRunnable = new CheckCodeResendRunnable(this);
	}

	/**
	 * Both branches leave the tip visible and clickable; with no cached number the text is only
	 * cleared, so the tip is hidden only through applyCachedHotLine when the stored value is
	 * empty.
	 */
	final void updateTip() {
		if (cachedNumber != null) {
			tipView.setText(Html.fromHtml(String.format(
					getString(R.string.tip_no_sms_code), cachedNumber)));
			setTipVisible(true);
		} else {
			tipView.setText("");
			setTipVisible(true);
		}
	}

	/**
	 * Each show attaches a fresh PhoneNumberClickListener; hiding uses INVISIBLE so the tip keeps
	 * its layout space, and drops the listener so the blank area does nothing when tapped.
	 */
	final void setTipVisible(boolean visible) {
		if (visible) {
			tipView.setVisibility(View.VISIBLE);
			tipView.setOnClickListener(new PhoneNumberClickListener(this));
		} else {
			tipView.setVisibility(View.INVISIBLE);
			tipView.setOnClickListener(null);
		}
	}

	/** 读取缓存的客服电话并刷新提示 */
	static void applyCachedHotLine(SetNewMobileNumberActivity activity) {
		String hotLine = PrefsUtil.getString(IntentKeys.contactPhoneKey);
		// TextUtils.isEmpty treats null and "" alike, so a missing hot line hides the tip rather
		// than showing an empty one.
		if (TextUtils.isEmpty(hotLine)) {
			activity.setTipVisible(false);
		} else {
			activity.cachedNumber = hotLine;
			activity.updateTip();
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_send_checkcode:
			String newPhone = newNumberInput.getText().toString();
			// Blank input is rejected before the format check so it gets its own message instead
			// of the generic invalid-number one.
			if(StringUtils.isBlank(newPhone)){
				AppUtils.showToast("手机号不能为空");
				break;
			}
			if (!StringUtil.isMobileNumber(newPhone)) {
				AppUtils.showToastRes(R.string.error_tip_number);
				break;
			}
			// The countdown is not started here; onHttpFinish starts it only when the send reply
			// reports success.
			smsRequester.sendAuthCode(newPhone, smsType);
			break;

		case R.id.button_submit:
			// 校验短信验证码
			newPhone = newNumberInput.getText().toString();
			// The number is validated again because the field may have been edited since the code
			// was requested; the same smsType goes with the check as with the send.
			if(StringUtils.isBlank(newPhone)){
				AppUtils.showToast("手机号不能为空");
				break;
			}
			if (!StringUtil.isMobileNumber(newPhone)) {
				AppUtils.showToastRes(R.string.error_tip_number);
				break;
			}
			String smsAuthCode = checkCodeInput.getText().toString();
			if (StringUtil.isEmpty(smsAuthCode)) {
				AppUtils.showToastRes(R.string.error_tip_no_checkcode);
				break;
			}
			// A passing check is what triggers the number update, in the tag-33 branch of
			// onHttpFinish.
			smsRequester.checkAuthCode(newPhone, smsAuthCode, smsType);
			break;

		case R.id.tv_headerbar_left:
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setnew_number);
		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(this);
		}
		smsRequester = new OrderUserRequester(this);
		headerBar = (HeaderBar) findViewById(R.id.setnew_header_bar);
		headerBar.setTitle(getResources().getString(
				R.string.label_title_update_number));
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setSetRightBtn2Visible(View.GONE);
		newNumberInput = (EditText) findViewById(R.id.new_number);
		sendCodeButton = (TextView) findViewById(R.id.btn_send_checkcode);
		sendCodeButton.setOnClickListener(this);

		tipView = (TextView) findViewById(R.id.tv_tip);
		checkCodeInput = (EditText) findViewById(R.id.et_check_code);
		findViewById(R.id.button_submit).setOnClickListener(this);
	}

	@Override
	public void onHttpFinish(int requestTag, Bundle bundle) {

		// Runs for every tag, so any reply, including the synthetic -1, closes a pending spinner;
		// the field is nulled, and the tag-33 branch creates a new dialog before showing it again.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

		if (requestTag == // 处理无网络情况
				-1) {
			AppUtils.showLongToast(getResources().getString(
					R.string.no_network_tip));
		}

		else if (requestTag == // 处理短信验证码发送
				32) {
			if (bundle == null) {
				AppUtils.showLongToast(getResources().getString(
						R.string.server_busy));
			} else {
				// Any positive errorCode in the bundle is reported as server busy before any JSON
				// is parsed.
				if (bundle.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
				} else {
					String rsp = bundle.getString("json");
					SendVeriCodeResp resp = JSON
							.parseObject(rsp, SendVeriCodeResp.class);
					if (resp == null) {
						AppUtils.showLongToast(getString(R.string.server_busy));
					} else {
						if (resp.getCode() == ResultCode.SUCCESS) {
							int sendCode = resp.getSendCode();// 发送状态
							// Only the two known send codes act: an error asks the user to retry,
							// success posts countdownRunnable to start the resend timer; any other
							// sendCode value does nothing.
							if (sendCode == SendVeriCodeResp.SEND_CODE_ERROR) {
								com.lanbedor.mobsite.componets.ToastUtil.show(this,
										"获取失败，请重新获取", 2 * 1000);
							} else if (sendCode == SendVeriCodeResp.SEND_CODE_SUCCESS) {
								handler.post(countdownRunnable);
							}
						} else {
							com.lanbedor.mobsite.componets.ToastUtil.show(this,
									resp.getMsg(), 2 * 1000);
							// Re-enables the send button after a business-level failure so the
							// user can request a code again.
							sendCodeButton.setEnabled(true);
						}
					}
				}
			}
		}

		else if (requestTag == // 处理验证码校验结果
				33) {
			if (bundle == null) {
				AppUtils.showLongToast(getResources().getString(
						R.string.server_busy));
			} else {
				if (bundle.getInt("errorCode") > 0) {
					AppUtils.showLongToast(getResources().getString(
							R.string.server_busy));
				} else {
					String rsp = bundle.getString("json");
					CheckVeriCodeResp resp = JSON.parseObject(rsp,
							CheckVeriCodeResp.class);
					if (resp == null) {
						AppUtils.showLongToast(getString(R.string.server_busy));
					} else {
						if (resp.getCode() == ResultCode.SUCCESS) {
							// 验证码通过
							String newNumber = newNumberInput.getText()
									.toString();
							if (loadingDialog == null) {
								loadingDialog = LightProgressDialog
										.create(this);
							}
							loadingDialog.show();
							OrderUserRequester requester = this.smsRequester;
							// Without network the update is not sent; the no-network path is
							// replayed through onHttpFinish(-1, null), which also dismisses the
							// spinner just shown, but only if the requester's activity is still
							// alive.
							if (!OrderUserRequester.isNetworkAvailable()) {
								if (OrderUserRequester.isActivityAlive(requester.activity)) {
									requester.activity.onHttpFinish(-1, null);
								}
							} else {
								UpdateUserInfoReq req = new UpdateUserInfoReq();
								req.setMobile(newNumber);
								ApiClient.postJson(requester.activity,
										"/mobsiteApp/user/updateUserInfo.do",
										req, new UpdateUserInfoResponseHandler(requester));
							}
						} else {
							AppUtils.showToast(resp.getMsg());
						}
					}
				}
			}
		}

		// 处理更新用户信息结果
		else if (requestTag == 3) {
			if (bundle == null) {
				AppUtils.showLongToast(getResources().getString(
						R.string.server_busy));
			} else {
				int responseCode = bundle.getInt("status");
				// Success here is judged by a status of 200 in the bundle rather than by
				// errorCode; the new number is handed on as the "defaultNumber" extra.
				if (responseCode == 200) {
					AppUtils.showLongToast("更新成功！");
					String newNumber = newNumberInput.getText().toString();
					Intent intent = new Intent(this, UserInfoActivity.class);
					// SINGLE_TOP with CLEAR_TOP brings an existing UserInfoActivity in the task to
					// the front and closes the screens above it instead of stacking a new copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("defaultNumber", newNumber);
					startActivity(intent);
					finish();
				} else {
					AppUtils.showToast(bundle.getString("msg"));
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) is handled, so holding the key does not call
		// finish repeatedly; repeats fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK // 拦截返回事件
				&& event.getRepeatCount() == 0) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once cachedNumber holds a value, resuming only redraws the tip; until then each resume
		// requests the hot line again.
		if (cachedNumber != null) {
			updateTip();
		} else {
			GetSystemConfigReq req = new GetSystemConfigReq();
			req.setCode("Client_Service_Hot_Line");
			ApiClient.postJson(this,
					"/mobsiteApp/common/getSystemConfig.do",
					req, new SystemConfigMobileHandler(this));
		}
	}

}
