/*
 * Second step of password recovery: it sends a verification code to the mobile number passed in
 * and then checks the code the user types. The user name and mobile come from intent extras, and
 * the name field is read-only. The send button requests a code and, on success, starts a 60-second
 * countdown that keeps the button disabled. The next button checks the trimmed code using the same
 * message type. Tapping the root layout hides the keyboard, and onDestroy cancels any running
 * countdown.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.login.CheckVeriCodeReq;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeReq;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 找回密码第二步：向账号绑定的手机发送验证码并校验
 */
public class VerifyIdentityActivity extends BaseActivity implements View.OnClickListener {

	/** 找回密码验证码 */
	private static final int MSG_TYPE_FIND_PASSWORD = 3;

	/**
	 * Its click listener hides the soft keyboard when the user taps outside the inputs.
	 */
	View rootView;
	EditText userNameEdit;
	EditText checkCodeEdit;
	Button sendCodeButton;
	LightProgressDialog loadingDialog;
	InputMethodManager inputMethodManager;
	/**
	 * The same number is used for both sending and checking, so the code is checked against the
	 * phone it was sent to.
	 */
	String mobile;
	/**
	 * Null until the first successful send.
	 */
	CountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_identity);
		initHeaderBar(0);
		setHeaderBarTitle("身份验证");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingDialog = LightProgressDialog.create(this);
		rootView = findViewById(R.id.root_layout);
		rootView.setOnClickListener(new VerifyHideKeyboardClickListener(this));
		userNameEdit = (EditText) findViewById(R.id.et_user_name);
		userNameEdit.setText(getIntent().getStringExtra("user_name_key"));
		userNameEdit.setEnabled(false);
		mobile = getIntent().getStringExtra("user_mobile_key");
		((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
		checkCodeEdit = (EditText) findViewById(R.id.et_check_code);
		sendCodeButton = (Button) findViewById(R.id.btn_send_checkcode);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the send button and btn_next use this listener, so any other id here is the next
		// button.
		if (v.getId() == R.id.btn_send_checkcode) {
			sendCode();
			return;
		}
		String code = checkCodeEdit.getText().toString().trim();
		// Because of the trim, a code of only spaces counts as empty and sends no request.
		if (code.length() == 0) {
			AppUtils.showToastRes(R.string.error_tip_no_checkcode);
			return;
		}
		loadingDialog.show();
		CheckVeriCodeReq req = new CheckVeriCodeReq();
		req.setMobile(mobile);
		req.setVeriCode(code);
		// Must match the type used in sendCode for the check to be against the same code.
		req.setMsgType(MSG_TYPE_FIND_PASSWORD);
		ApiClient.postJson(this, "/mobsiteApp/user/checkAuthCode.do", req, new VerifyCodeResponseHandler(this));
	}

	private void sendCode() {
		// Disabled before the request so repeated taps send nothing more; it is enabled again on
		// failure or when the countdown ends.
		sendCodeButton.setEnabled(false);
		SendVeriCodeReq req = new SendVeriCodeReq();
		req.setMobile(mobile);
		req.setMsgType(MSG_TYPE_FIND_PASSWORD);
		ApiClient.postJson(this, "/mobsiteApp/user/sendAuthCode.do", req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Runs for 60000 ms with ticks every 1000 ms; the label shows whole seconds left,
				// e.g. 45500 ms shows 45 before the suffix.
				countDownTimer = new CountDownTimer(60000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						sendCodeButton.setText(millisUntilFinished / 1000 + getString(R.string.tip_resend_checkcode));
					}

					@Override
					public void onFinish() {
						sendCodeButton.setText(R.string.tip_send_checkcode);
						sendCodeButton.setEnabled(true);
					}
				}.start();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// On failure no countdown starts, so the user can retry at once.
				sendCodeButton.setEnabled(true);
				AppUtils.showToast("获取失败，请重新获取");
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Null when no send succeeded; cancelling stops ticks from updating the button after the
		// activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
