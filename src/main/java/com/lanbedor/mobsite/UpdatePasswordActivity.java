/*
 * Lets the user change their password: onCreate binds the three password fields, the clear and
 * submit buttons and a progress dialog, and the static checkInput and submit helpers act on an
 * activity instance passed in. checkInput shows a toast and returns false at the first rule that
 * fails. submit shows the dialog and posts the old and new passwords as JSON to the
 * modify-password endpoint, handing the reply to a ModifyPasswordResponseHandler built with this
 * activity.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.user.ModifyPwdReq;

public class UpdatePasswordActivity extends BaseActivity {

	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	LightProgressDialog loadingDialog;
	private HeaderBar headerBar;

	// Checks that all fields are filled, both passwords are well-formed and the confirmation matches
	static boolean checkInput(UpdatePasswordActivity activity) {
		// Starts false so every failing branch returns false after its toast; only the branch
		// where all checks pass sets it true.
		boolean valid = false;
		// Emptiness is checked on all three fields first, the format check then runs on the old
		// and new passwords only, and the confirmation must match by exact string equality, so
		// "abc1" and "abc1 " differ.
		if (!StringUtils.isEmpty(activity.oldPasswordEdit.getText().toString())
				&& !StringUtils.isEmpty(activity.newPasswordEdit.getText().toString())
				&& !StringUtils.isEmpty(activity.confirmPasswordEdit.getText().toString())) {
			if (!StringUtil.isValidPassword(activity.oldPasswordEdit.getText().toString())) {
				ToastUtil.show(activity, "密码格式错误", 2000);
			} else if (!StringUtil.isValidPassword(activity.newPasswordEdit.getText().toString())) {
				ToastUtil.show(activity, "密码格式错误", 2000);
			} else if (!activity.newPasswordEdit.getText().toString().equals(activity.confirmPasswordEdit.getText().toString())) {
				ToastUtil.show(activity, "两次输入的密码不一致", 2000);
			} else {
				valid = true;
			}
		} else {
			ToastUtil.show(activity, "密码不能为空", 2000);
		}
		return valid;
	}

	static void submit(UpdatePasswordActivity activity) {
		activity.loadingDialog.show();
		// Only the old and new passwords are sent; the confirmation is used for the local check
		// alone.
		ModifyPwdReq req = new ModifyPwdReq();
		req.setOldPassword(activity.oldPasswordEdit.getText().toString());
		req.setPassword(activity.newPasswordEdit.getText().toString());
		ApiClient.postJson(activity, "/mobsiteApp/user/modifyPwd.do", req, new ModifyPasswordResponseHandler(activity));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_update_password);
		headerBar = (HeaderBar) this.findViewById(R.id.headerbar);
		headerBar.setTitle("修改密码");
		headerBar.setBackLeftBtnClickListener(new UpdatePasswordCloseListener(this));
		headerBar.setSetRightBtn2Visible(View.GONE);
		oldPasswordEdit = (EditText) findViewById(R.id.et_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
		findViewById(R.id.button_clear_new_password).setOnClickListener(new UpdatePasswordClearNewListener(this));
		findViewById(R.id.button_clear_old_password).setOnClickListener(new UpdatePasswordClearOldListener(this));
		findViewById(R.id.button_clear_confirm_password).setOnClickListener(new UpdatePasswordClearConfirmListener(this));
		findViewById(R.id.button_submit).setOnClickListener(new UpdatePasswordSubmitListener(this));
		// The dialog is created last, so submit must not run before onCreate finishes or
		// loadingDialog is still null.
		loadingDialog = LightProgressDialog.create(this);
	}
}
