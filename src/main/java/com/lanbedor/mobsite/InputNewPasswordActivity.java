/*
 * Takes a new password and its confirmation, checks them locally, and sends the password to the
 * modify-password endpoint. onCreate links each field to a PasswordVisibilityWatcher for its clear
 * icon. onClick handles both clear icons and the submit button. A request is sent only if the
 * password has 6 to 20 characters and both fields match. ModifyPwdResponseHandler handles the
 * reply, with the loading dialog shown before the request goes out.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dradelio.mobsite.getway.domain.protocol.user.ModifyPwdReq;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;

/**
 * 找回密码第三步：输入新密码
 */
public class InputNewPasswordActivity extends BaseActivity implements View.OnClickListener {

	View rootView;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	LightProgressDialog loadingDialog;
	InputMethodManager inputMethodManager;
	String userName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_new_password);
		initHeaderBar(0);
		setHeaderBarTitle("设置新密码");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingDialog = LightProgressDialog.create(this);
		userName = getIntent().getStringExtra("user_name_key");
		rootView = findViewById(R.id.root_layout);
		rootView.setOnClickListener(new PasswordHideKeyboardListener(this));
		newPasswordEdit = (EditText) findViewById(R.id.new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		final ImageView clearNew = (ImageView) findViewById(R.id.iv_clear_new_password);
		final ImageView clearConfirm = (ImageView) findViewById(R.id.iv_clear_confirm_password);
		// Each field gets its own watcher, given that field's clear icon.
		newPasswordEdit.addTextChangedListener(new PasswordVisibilityWatcher(this, clearNew));
		confirmPasswordEdit.addTextChangedListener(new PasswordVisibilityWatcher(this, clearConfirm));
		clearNew.setOnClickListener(this);
		clearConfirm.setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The default branch handles the submit button, which is the only other view registered
		// with this listener here.
		switch (v.getId()) {
		case R.id.iv_clear_new_password:
			newPasswordEdit.setText("");
			break;
		case R.id.iv_clear_confirm_password:
			confirmPasswordEdit.setText("");
			break;
		default:
			String password = newPasswordEdit.getText().toString();
			// Length counts characters and both ends are allowed, e.g. 5 is rejected and 6 and 20
			// pass.
			if (password.length() < 6 || password.length() > 20) {
				AppUtils.showToast("密码长度为6-20位");
				break;
			}
			// The length check runs first, so a too-short password gets the length toast even when
			// the two fields do not match.
			if (!password.equals(confirmPasswordEdit.getText().toString())) {
				AppUtils.showToast("两次输入的密码不一致");
				break;
			}
			loadingDialog.show();
			// Only the password is set on the request.
			ModifyPwdReq req = new ModifyPwdReq();
			req.setPassword(password);
			ApiClient.postJson(this, "/mobsiteApp/user/modifyPwd.do", req, new ModifyPwdResponseHandler(this));
			break;
		}
	}
}
