/*
 * Verifies the currently bound phone number before a new one is set. Pressing send disables the
 * button and first requests the hotline system config through OldMobileConfigResponseHandler;
 * startVerification then sends a code to defaultNumber through OrderUserRequester. Replies come
 * back in onHttpFinish by tag: 32 is parsed as a send reply, 33 as a check reply, and -1 means no
 * network. A successful check stops the countdown, opens SetNewMobileNumberActivity and finishes
 * this screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;
import com.dradelio.mobsite.getway.domain.protocol.login.CheckVeriCodeResp;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeResp;

/**
 * 修改手机号第一步：向原手机号发送验证码并校验，通过后进入设置新手机号
 */
public class ConfirmOldMobileNumberActivity extends BaseActivity implements View.OnClickListener {

	private EditText checkCodeInput;
	TextView sendCodeButton;
	/**
	 * Not assigned in this class and may be null, so each cancel checks it first.
	 */
	CountDownTimer countdownTimer;
	/** 客服电话：收不到验证码时拨打 */
	String oldMobileNumber;
	/** 当前绑定的手机号 */
	String defaultNumber;
	private OrderUserRequester smsRequester;
	/**
	 * The same type is passed to both sendAuthCode and checkAuthCode.
	 */
	private int smsType = 5; // 修改手机号：验证原手机号（已注册）

	/**
	 * Sending the code failed: the button can be pressed again.
	 */
	static void showSendCodeError(ConfirmOldMobileNumberActivity owner) {
		com.lanbedor.mobsite.componets.ToastUtil.show(owner, "获取失败，请重新获取", 2 * 1000);
		// Re-enabling is needed because onClick disabled the button before the config request.
		owner.sendCodeButton.setEnabled(true);
	}

	/**
	 * The hotline is known: the code goes to the number now bound.
	 */
	final void startVerification() {
		// The tip only becomes visible once sending starts; its clicks go to
		// OldMobileClickListener.
		findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
		smsRequester.sendAuthCode(defaultNumber, smsType);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_old_number);
		smsRequester = new OrderUserRequester(this);
		HeaderBar header = (HeaderBar) findViewById(R.id.confirm_header_bar);
		header.setTitle(getResources().getString(R.string.label_title_update_number));
		header.setBackLeftBtnClickListener(this);
		header.setSetRightBtn2Visible(View.GONE);
		// Read from the caller's defaultNumber extra; it is both displayed and used as the target
		// of the send and of the check.
		defaultNumber = getIntent().getStringExtra("defaultNumber");
		((TextView) findViewById(R.id.old_number)).setText(defaultNumber);
		sendCodeButton = (TextView) findViewById(R.id.btn_send_checkcode);
		sendCodeButton.setOnClickListener(this);
		checkCodeInput = (EditText) findViewById(R.id.et_check_code);
		findViewById(R.id.tv_tip).setOnClickListener(new OldMobileClickListener(this));
		findViewById(R.id.button_submit).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown so it does not keep ticking after the screen is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send_checkcode:
			// Disabled before the request so repeated taps do not send again; the no-network and
			// send-failure paths turn it back on.
			sendCodeButton.setEnabled(false);
			GetSystemConfigReq request = new GetSystemConfigReq();
			request.setCode("Client_Service_Hot_Line");
			ApiClient.postJson(this, "/mobsiteApp/common/getSystemConfig.do", request,
					new OldMobileConfigResponseHandler(this));
			break;
		case R.id.button_submit:
			String code = checkCodeInput.getText().toString();
			// An empty code is rejected locally and no check request is sent.
			if (StringUtil.isEmpty(code)) {
				AppUtils.showToastRes(R.string.error_tip_no_checkcode);
				break;
			}
			smsRequester.checkAuthCode(defaultNumber, code, smsType);
			break;
		// Any other id, here the header's back button, cancels the countdown and closes the
		// screen.
		default:
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			finish();
			break;
		}
	}

	@Override
	public void onHttpFinish(int requestTag, Bundle bundle) {
		// On -1 the send button is re-enabled whichever request was running.
		if (requestTag == -1) {
			AppUtils.showLongToast(getResources().getString(R.string.no_network_tip));
			sendCodeButton.setEnabled(true);
		} else if (requestTag == 32) {
			// A missing bundle or a positive errorCode counts as failure without parsing;
			// errorCode 0 or absent lets the json be parsed.
			SendVeriCodeResp resp = bundle == null || bundle.getInt("errorCode") > 0 ? null
					: JSON.parseObject(bundle.getString("json"), SendVeriCodeResp.class);
			// Both the reply code and sendCode must report success before the countdown starts;
			// run() is called directly on the current thread.
			if (resp != null && resp.getCode() == ResultCode.SUCCESS
					&& resp.getSendCode() == SendVeriCodeResp.SEND_CODE_SUCCESS) {
				new StartCountdownRunnable(this).run();
			} else {
				showSendCodeError(this);
			}
		} else if (requestTag == 33) {
			CheckVeriCodeResp resp = bundle == null || bundle.getInt("errorCode") > 0 ? null
					: JSON.parseObject(bundle.getString("json"), CheckVeriCodeResp.class);
			// A null reply is reported as server busy; the entered code stays so the user can
			// submit again.
			if (resp == null) {
				AppUtils.showLongToast(getString(R.string.server_busy));
			} else if (resp.getCode() == ResultCode.SUCCESS) {
				// The countdown is stopped before leaving so it does not run on after finish.
				if (countdownTimer != null) {
					countdownTimer.cancel();
				}
				startActivity(new Intent(this, SetNewMobileNumberActivity.class));
				finish();
			} else {
				AppUtils.showToast(resp.getMsg());
			}
		}
	}
}
