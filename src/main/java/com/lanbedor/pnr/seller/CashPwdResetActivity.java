/*
 * Sets a new payment password in one of two modes, picked by the "reset" intent extra. In reset
 * mode the old-password field is hidden, and the request carries the token from the intent and the
 * stored mobile number. In change mode the current password is required and sent instead. Both
 * modes check the inputs in order and stop with a toast at the first failure. They then post the
 * form with a dialog shown and pass the outcome to a handler built around this activity.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CashPwdResetActivity extends ThrottledActivity implements
		View.OnClickListener {
	Context context;
	// reset mode is not allowed to enter origin password, otherwise validate
	// origin password
	private boolean resetMode = true;// true for resetting, false for changing
	/**
	 * Stays null when the intent has no token extra. The reset request then stores null under the
	 * token key.
	 */
	private String token;

	private TextView tipView, submitButton;
	private CheckBox checkBox;
	EditText oldPwdInput, newPwdInput, confirmPwdInput;

	private ApiClient request;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cash_pwd_reset_submit:

			if (resetMode) {
				String pwdNew = newPwdInput.getText().toString();
				String pwdNewConfirm = confirmPwdInput.getText().toString();
				// The checks run in a fixed order: empty new, empty confirm, format, then match. A
				// pair that fails the format check is reported as a format error even when the two
				// entries also differ.
				if (pwdNew.length() <= 0) {
					ToastUtil.show(context, "请输入新的支付密码", 2000);
					break;
				}
				if (pwdNewConfirm.length() <= 0) {
					ToastUtil.show(context, "请再次输入新的支付密码", 2000);
					break;
				}
				if(!InputValidator.isValidPassword(pwdNew)){
					ToastUtil.show(context, "密码格式错误，支付密码为8-20位的数字与字母的组合", 2000);
					break;
				}
				if (!pwdNew.equals(pwdNewConfirm)) {
					ToastUtil.show(context, "两次输入的密码不一致", 2000);
					break;
				}

				// The client is created on the first submit with the endpoint for the current
				// mode. resetMode is fixed in onCreate, so the reused client always matches the
				// mode.
				if (request == null) {
					request = new ApiClient(context,
							"dilipay.account.password.reset");
				}
				Map<String, String> req = new HashMap<String, String>();
				req.put("type", "2");
				req.put("pwdNew", pwdNew);
				req.put("token", token);
				req.put("mobile", PrefsUtil.getString("user_mobile"));
				req.put("ip", AppUtils.getLocalIpAddress());
				request.showDialog = true;
				request.postSecureForm(req, new CashPwdResetHandler(this));
			} else {
				String pwdOld = oldPwdInput.getText().toString();
				String pwdNew = newPwdInput.getText().toString();
				String pwdNewConfirm = confirmPwdInput.getText().toString();

				// The current password is only checked for emptiness. Apart from that it is sent
				// unchanged as pwdOld.
				if (pwdOld.length() <= 0) {

					ToastUtil.show(context, "请输入当前支付密码", 2000);
					break;
				}
				if (pwdNew.length() <= 0) {
					ToastUtil.show(context, "请输入新的支付密码", 2000);
					break;
				}
				if (pwdNewConfirm.length() <= 0) {
					ToastUtil.show(context, "请再次输入新的支付密码", 2000);
					break;
				}
				if(!InputValidator.isValidPassword(pwdNew)){
					ToastUtil.show(context, "密码格式错误，支付密码为8-20位的数字与字母的组合", 2000);
					break;
				}
				if (!pwdNew.equals(pwdNewConfirm)) {
					ToastUtil.show(context, "两次输入的密码不一致", 2000);
					break;
				}

				if (request == null) {
					request = new ApiClient(context,
							"dilipay.account.password.update");
				}
				Map<String, String> req = new HashMap<String, String>();
				req.put("type", "2");
				req.put("pwdOld", pwdOld);
				req.put("pwdNew", pwdNew);
				req.put("ip", AppUtils.getLocalIpAddress());
				request.showDialog = true;
				request.postSecureForm(req,
						new CashPwdModifyHandler(this));
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_pwd_reset);

		initHeaderBar(R.layout.activity_cash_pwd_reset);
		context = this;

		resetMode = getIntent().getBooleanExtra("reset", false);
		if (getIntent().hasExtra("token"))
			token = getIntent().getStringExtra("token");

		HeaderBar headerBar = (HeaderBar) findViewById(R.id.headerbar);
		tipView = (TextView) findViewById(R.id.cash_pwd_reset_tip);
		oldPwdInput = (EditText) findViewById(R.id.cash_pwd_reset_old);
		newPwdInput = (EditText) findViewById(R.id.cash_pwd_reset_new);
		confirmPwdInput = (EditText) findViewById(R.id.cash_pwd_reset_new_confirm);
		checkBox = (CheckBox) findViewById(R.id.cash_pwd_reset_checkbox);
		submitButton = (TextView) findViewById(R.id.cash_pwd_reset_submit);
		submitButton.setOnClickListener(this);

		// The checkbox drives a visibility listener built around this activity, which covers all
		// three password fields it can reach.
		checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));

		// Only the tip, the old-password field, the title and the button text differ between modes
		// here. The separate validation paths live in onClick.
		if (resetMode) {
			headerBar.setTitle("重置支付密码");
			tipView.setVisibility(View.VISIBLE);
			oldPwdInput.setVisibility(View.GONE);
			submitButton.setText("确认");
		} else {
			headerBar.setTitle("修改支付密码");
			tipView.setVisibility(View.GONE);
			oldPwdInput.setVisibility(View.VISIBLE);
			submitButton.setText("确认修改");
		}
	}

}
