/*
 * Button that requests an SMS verification code for a phone number, then counts down before it
 * allows a resend. A tap reads the number, checks it, disables the button and posts the request.
 * SendCodeResponseHandler then either starts CountdownTask on the shared handler or re-enables the
 * button. Both the handler and the task read and reset the countdown field.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.StringUtil;
import com.dradelio.mobsite.getway.domain.protocol.login.SendVeriCodeReq;

public class VerifierButton extends Button implements View.OnClickListener {

	private EditText mobileNumberField;

	private EditText authCodeField;

	private String mobileNumber;

	private int messageType;

	Handler handler;
	int countdown = 180;

	Runnable countdownTask = new CountdownTask(this);

	Context context;

	public VerifierButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("获取验证码");
		setOnClickListener(this);
		this.context = context;
		handler = new Handler();
	}

	@Override
	public void onClick(View view) {
		// When a number field is linked, its text always replaces any number set by
		// setMoibleNumber; the set value is used only when no field is linked.
		if (mobileNumberField != null) {
			setMoibleNumber(mobileNumberField.getText().toString());
		}
		String enteredMobileNumber = null;
		if (mobileNumberField != null) {
			enteredMobileNumber = mobileNumberField.getText().toString();
		}
		if (mobileNumber == null || mobileNumber.equals("")) {
			mobileNumber = enteredMobileNumber;
		}
		
		// A flag of 0 means the number failed the check, so no request is sent and the button
		// stays enabled.
		int abortCountdown = 1;
		if (!StringUtil.isMobileNumber(mobileNumber)) {
			ToastUtil.show(context, "请输入正确的手机号", 2000);
			abortCountdown = 0;
		}
		if (abortCountdown != 0) {
			SendVeriCodeReq req = new SendVeriCodeReq();
			req.setMobile(mobileNumber);
			req.setMsgType(messageType);

			setEnabled(false);
			ApiClient.postJson(context, "/mobsiteApp/user/sendAuthCode.do",
					req, new SendCodeResponseHandler(this));
		}

	}

	public void setAuthCode(EditText authCode) {
		this.authCodeField = authCode;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setMobileNumberFiled(EditText mobileNumberField) {
		this.mobileNumberField = mobileNumberField;
	}

	public void setMoibleNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

}
