/*
 * Sets the user's payment password. The two entries must match and pass the password rule, and
 * then the password is posted as a secure form under tradePwd. A checkbox listener toggles whether
 * the password is shown, and a response handler holding this activity deals with the reply.
 * Closing uses the same slide-down animation pair from the header back button and from
 * finishWithAnimation.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswdActivity extends ThrottledActivity {
	EditText passwdEdit, confirmEdit;
	private CheckBox showCheckBox;
	private ApiClient request = null;
	
	String jwToken = "";

	//以下滑动画关闭页面
	static void finishWithAnimation(SetPayPasswdActivity activity) {
		// Sets the exit animation pair before finishing; onHeaderLeftClicked applies the same
		// pair.
		activity.overridePendingTransition(R.anim.seller_slidehold, R.anim.seller_slidedown_out);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpaypasswd);
		initHeaderBar(R.layout.activity_setpaypasswd);
		Intent intent = getIntent();
		if (intent != null) jwToken=intent.getStringExtra("ek_jw");
		passwdEdit = (EditText)findViewById(R.id.et_paypasswd);
		confirmEdit = (EditText)findViewById(R.id.et_confirmpasswd);
		showCheckBox = (CheckBox) findViewById(R.id.cb_show_passwd);
		showCheckBox.setOnCheckedChangeListener(new SetPayPasswdCheckedListener(this));
		findViewById(R.id.tv_passwd_usetip).setVisibility(View.VISIBLE);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onHeaderLeftClicked() {
		super.onHeaderLeftClicked();
		// Applied after the parent's handler runs, with the same pair as finishWithAnimation.
		this.overridePendingTransition(R.anim.seller_slidehold, R.anim.seller_slidedown_out);
	}

	public void onClick(View v){
		// Only the confirm button id is handled; any other view id falls through and does nothing.
		switch (v.getId()){
		case R.id.btn_paypasswd_confirm:
		  String passwd = passwdEdit.getEditableText().toString();
		  String confirmStr = confirmEdit.getEditableText().toString();
		  // The match is checked first. Unequal entries get the mismatch message whatever their
		  // content, and equal entries that break the rule get the rule message.
		  if (!passwd.equals(confirmStr)){
			 AppUtils.showLongToast("两次输入的密码不一致");
		  } else if (!InputValidator.isValidPassword(passwd)){
			 AppUtils.showLongToast("输入的密码不符合要求");
		  } else {
			 if (request == null) {
		       // Created on the first valid confirm and reused on later taps.
		       request = new ApiClient(SetPayPasswdActivity.this, "dilipay.account.pwd.init");
		     }
			 Map<String,String> reqParams = new HashMap<String, String>();
			 reqParams.put("tradePwd", passwd);
			 request.showDialog = true;
			 request.postSecureForm(reqParams, new SetPayPasswdResponseHandler(this));
		   }
		}
	}
}
