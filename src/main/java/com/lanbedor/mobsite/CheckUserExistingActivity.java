/*
 * First step of password recovery: it takes the entered user name or phone number and asks the
 * server whether that account exists. A click on the next button trims the input, rejects an empty
 * value with a toast, shows the loading dialog and posts an UpdateUserInfoReq with the name as
 * account name. CheckUserResponseHandler receives the reply and can reach the package-visible
 * fields. Taps on the root layout go to HideKeyboardClickListener.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dradelio.mobsite.getway.domain.protocol.user.UpdateUserInfoReq;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;

/**
 * 找回密码第一步：输入用户名，确认用户存在后进入身份验证
 */
public class CheckUserExistingActivity extends BaseActivity implements View.OnClickListener {

	EditText userNameInput;
	LightProgressDialog loadingDialog;
	InputMethodManager inputMethodManager;
	final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_user_existing);
		initHeaderBar(0);
		setHeaderBarTitle("找回密码");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingDialog = LightProgressDialog.create(this);
		userNameInput = (EditText) findViewById(R.id.et_user_name);
		findViewById(R.id.root_layout).setOnClickListener(new HideKeyboardClickListener(this));
		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	/**
	 * Only the next button is registered with this listener, so the view id is not checked.
	 */
	@Override
	public void onClick(View v) {
		String userName = userNameInput.getText().toString().trim();
		if (userName.length() == 0) {
			AppUtils.showToast("请输入用户名或手机号");
			return;
		}
		loadingDialog.show();
		UpdateUserInfoReq req = new UpdateUserInfoReq();
		req.setAccountName(userName);
		ApiClient.postJson(this, "/mobsiteApp/user/checkUserInvalid.do", req, new CheckUserResponseHandler(this));
	}
}
