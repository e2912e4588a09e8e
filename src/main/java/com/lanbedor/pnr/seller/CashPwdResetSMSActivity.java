/*
 * Verifies an SMS code for the payment-password reset. onCreate reads the stored mobile number
 * once and gives the verifier button what it needs to request a code itself: the number, the tip
 * view, a request map, an endpoint and a count of 300. The next button posts the typed code with
 * that same number. onDestroy resets the button before the activity is torn down.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.componets.CashVerifierButton;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class CashPwdResetSMSActivity extends ThrottledActivity implements
		View.OnClickListener {
	Context context;

	private TextView tipView;
	private CashVerifierButton verifierButton;
	private EditText codeInput;

	private String mobile;

	private ApiClient request;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cash_pwd_reset_sms_next:

			String code = codeInput.getText().toString();
			// Only an empty code is refused. Length and character type are not checked before
			// posting.
			if (code.length() <= 0) {
				ToastUtil.show(context, "请填写短信验证码", 2000);
				break;
			}
			if (request == null) {
				request = new ApiClient(context,
						"dilipay.account.password.forget.verifyCode");
			}
			Map<String, String> req = new HashMap<String, String>();
			req.put("type", "2");
			req.put("mobile", mobile);
			req.put("verifyCode", code);
			req.put("ip", AppUtils.getLocalIpAddress());

			request.showDialog = true;
			request.postSecureForm(req, new CashPwdResetSmsHandler(this));

			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_pwd_reset_sms);

		initHeaderBar(R.layout.activity_cash_pwd_reset_sms);
		
		findViewById(R.id.headerbar).setVisibility(View.VISIBLE);

		context = this;
		tipView = (TextView) findViewById(R.id.cash_pwd_reset_sms_tip);
		codeInput = (EditText) findViewById(R.id.cash_pwd_reset_sms_no);
		verifierButton = (CashVerifierButton) findViewById(R.id.cash_pwd_reset_sms_verifier);

		findViewById(R.id.cash_pwd_reset_sms_next).setOnClickListener(this);
		// Must be read before the button is bound and the request map is filled, since both use
		// it. The submit request in onClick reuses the same value.
		mobile = PrefsUtil.getString("user_mobile");
		verifierButton.setMAX_COUNT(300);
		verifierButton.bind(mobile, tipView);
		// The code-request map is built once here, so its IP address is the one found at creation
		// time, not at the moment of sending.
		Map<String,String> msgReq = new HashMap<String,String>();
		msgReq.put("bizType", "3");
		msgReq.put("mobile", mobile);
		msgReq.put("ip", AppUtils.getLocalIpAddress());
		
		verifierButton.setReq(msgReq);
		verifierButton.setUrl("dilipay.sms.vcode.get");
		// The tip shows the number through maskPhoneNumber rather than in full.
		tipView.setText(getString(R.string.cash_pwd_reset_sms_tip_normal,AppUtils.maskPhoneNumber(mobile)));
	}

	@Override
	protected void onDestroy() {
		// The button state is reset before super.onDestroy runs.
		verifierButton.resetState();
		super.onDestroy();
	}

}
