/*
 * Registration screen that collects a mobile number, SMS code, password entered twice, a user type
 * and agreement consent. Pressing register checks the fields in a fixed order and shows a toast
 * for the first failure only. When every check passes it fills a UserRegisterReq, with the
 * password DES-encrypted and Base64-encoded, and posts it with a response handler. mergeCart
 * uploads locally stored cart products when that is enabled and the list is not empty. Each input
 * has a clear icon that one watcher shows or hides and onClick uses to empty the field.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.DesUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.util.WebPageDialog;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.VerifierButton;
import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.cart.MargeCartReq;
import com.dradelio.mobsite.getway.domain.protocol.register.UserRegisterReq;

import java.util.List;

/**
 * 用户注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	EditText mobileEdit;
	// 验证码
	private EditText authCodeEdit;
	// 密码
	EditText passwordEdit;
	// 重复密码
	private EditText confirmPasswordEdit;
	Button registerButton;

	private VerifierButton verifierButton;
	private UserRegisterReq registerReq;
	/**
	 * Set on submit: 1 for a personal account, 2 for a company account.
	 */
	int userType;
	Handler handler;
	/** 轻量进度对话框 */
	LightProgressDialog loadingDialog;

	/**
	 * Checked by mergeCart; while true, local cart products are sent to the server.
	 */
	boolean mergeCartEnabled = true;

	/**
	 * Passed to the verifier button, which also reads the mobile field to request a code.
	 */
	private int messageType = 2;

	// 同意协议 CheckBox
	CheckBox agreementCheck;
	// 个人 CheckBox
	CheckBox personCheck;
	// 企业 CheckBox
	CheckBox companyCheck;
	// 返回按钮
	private TextView backButton;

	// 显示协议页面
	private WebPageDialog agreementNavigator;

	private HeaderBar headerBar;
	
	/**
	 * Each icon empties the EditText paired with it in onClick, and bindClearIcon ties its
	 * visibility to that field's text.
	 */
	private ImageView mobileDeleteIcon, passwordDeleteIcon, confirmPasswordDeleteIcon, authCodeDeleteIcon;
	
	private void bindClearIcon(EditText field, final ImageView clearIcon) {
	    field.addTextChangedListener(new RegisterTextWatcher(this, clearIcon));
	}
	
	// 合并购物车商品
	static void mergeCart(RegisterActivity activity) {
		// Skips the request when merging is off or the local cart is empty, so no call is made
		// with an empty product list.
		if (activity.mergeCartEnabled) {
			List<AddCartProduct> addCartProducts = BaseApplication.getLocalCartProducts();
			if (addCartProducts.size() > 0) {
				MargeCartReq r = new MargeCartReq();
				r.setCartProducts(addCartProducts);
				ApiClient.postJson(activity, "/mobsiteApp/cart/margeCart.do", r, new RegisterMergeCartResponseHandler(activity));
			}
		}
	}
	
	@Override
    public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		
		headerBar = (HeaderBar) findViewById(R.id.login_header);
		headerBar.setTitle("注册");
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		
		backButton = (TextView) findViewById(R.id.tv_headerbar_left);
		backButton.setOnClickListener(this);
		
		loadingDialog = LightProgressDialog.create(this);
		handler = new Handler();
		registerReq = new UserRegisterReq();
		registerButton = (Button) findViewById(R.id.btn_register);
		registerButton.setOnClickListener(this);
		mobileEdit = (EditText) findViewById(R.id.user_mobilenumber);
		authCodeEdit = (EditText) findViewById(R.id.et_auth_code);
		passwordEdit = (EditText) findViewById(R.id.et_passwd);
		agreementCheck = (CheckBox) findViewById(R.id.is_agreement);
		personCheck = (CheckBox) findViewById(R.id.register_choose_person);
		companyCheck = (CheckBox) findViewById(R.id.register_choose_company);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_passwd_again);
		
		mobileDeleteIcon = (ImageView) findViewById(R.id.mobilenumber_delete_all);
		passwordDeleteIcon = (ImageView) findViewById(R.id.register_password_delete_all);
		confirmPasswordDeleteIcon = (ImageView) findViewById(R.id.confirm_password_delete_all);
		authCodeDeleteIcon = (ImageView) findViewById(R.id.auth_code_delete_all);

		verifierButton = (VerifierButton) findViewById(R.id.verifier_button);
		verifierButton.setMessageType(messageType);
		verifierButton.setMobileNumberFiled(mobileEdit);

		agreementNavigator = new WebPageDialog(this);

		agreementCheck.setOnCheckedChangeListener(new RegisterCheckChangeListener(this));

		personCheck.setOnClickListener(new RegisterAgreementClickListener(this));
		
		companyCheck.setOnClickListener(new RegisterCheckboxClickListener(this));

		TextView agreementTxt = (TextView) findViewById(R.id.tv_agreement);
		agreementTxt.setText(getText(R.string.agreement));

		agreementTxt.setOnClickListener(this);
		
		mobileDeleteIcon.setOnClickListener(this);
		passwordDeleteIcon.setOnClickListener(this);
		confirmPasswordDeleteIcon.setOnClickListener(this);
		authCodeDeleteIcon.setOnClickListener(this);
		
		// The same watcher class serves every field; only the icon passed in differs.
		bindClearIcon(mobileEdit, mobileDeleteIcon);
		bindClearIcon(authCodeEdit, authCodeDeleteIcon);
		bindClearIcon(passwordEdit, passwordDeleteIcon);
		bindClearIcon(confirmPasswordEdit, confirmPasswordDeleteIcon);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mobilenumber_delete_all:
		    mobileEdit.setText("");
		    break;
		case R.id.auth_code_delete_all:
		    authCodeEdit.setText("");
            break;
		case R.id.register_password_delete_all:
		    passwordEdit.setText("");
		    break;
		case R.id.confirm_password_delete_all:
		    confirmPasswordEdit.setText("");
		    break;
		// 协议的WebPage
		case R.id.tv_agreement:
			agreementNavigator.showUrl("http://passport.shop.example/agreement/index.html");
			break;
		// 注册提交
		case R.id.btn_register:
			// The checks run top to bottom, and only the first failing one shows a message; submit
			// stays false until all pass.
			boolean submit = false;
			if (!StringUtil.isMobileNumber(mobileEdit.getText()
					.toString())) {
				ToastUtil.show(RegisterActivity.this, "手机格式不合法",
						2000);
			} else if (StringUtil.isEmpty(authCodeEdit.getText()
					.toString())) {
				ToastUtil.show(RegisterActivity.this, "验证码不能为空",
						2000);
			} else if (passwordEdit.getText().toString().trim()
					.length() == 0
					|| passwordEdit.getText().toString().trim() == "") {
				ToastUtil.show(RegisterActivity.this, "密码不能为空",
						2000);
			} else if (!StringUtil.isValidPassword(passwordEdit
					.getText().toString())) {
				ToastUtil.show(RegisterActivity.this, "密码不合法",
						2000);
			} else if (confirmPasswordEdit.getText().toString().trim()
					.length() == 0
					|| confirmPasswordEdit.getText().toString().trim() == "") {
				ToastUtil.show(RegisterActivity.this, "重复密码不能为空",
						2000);
			}else if(!StringUtil.isValidPassword(confirmPasswordEdit.getText().toString())) {
				ToastUtil.show(RegisterActivity.this, "重复的密码不合法",
						2000);
			} else if(!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
				ToastUtil.show(RegisterActivity.this, "密码不一致",
						2000);
			} else if(!(personCheck.isChecked()||companyCheck.isChecked())) {
				ToastUtil.show(RegisterActivity.this, "请选择用户类型",
						2000);
			} else {
				submit = true;
			}
			
			if(submit) {
				loadingDialog.show();
				registerReq.setMobile(mobileEdit.getText()
						.toString());
				// DES 加密用户密码后 Base64 编码
				try {
					// Password bytes in UTF-8 are DES-encrypted with the given key, then
					// Base64-encoded. If this throws, the trace is printed and the request is
					// still sent.
					String strs = Base64.encodeToString(DesUtils.encrypt(
							passwordEdit.getText().toString()
							.getBytes("utf-8"), "CHANGEME"), Base64.DEFAULT);
					registerReq.setPassword(strs);
				} catch (Exception e) {
					e.printStackTrace();
				}
				registerReq.setVeriCode(authCodeEdit.getText()
						.toString());
					// If both boxes are checked, the personal type wins.
					if (personCheck.isChecked()) {
						userType = 1;
					} else if (companyCheck.isChecked()) {
						userType = 2;
					} 
						
					// registerReq is the one object made in onCreate, so each submit overwrites
					// its fields.
					registerReq.setUserType(userType);
				loadingDialog.show();
				ApiClient.postJson(RegisterActivity.this,
						"/mobsiteApp/user/userRegisters.do", registerReq,
						new UserRegisterResponseHandler(
								RegisterActivity.this));
				}
			break;

		// 关闭当前页面
		case R.id.tv_headerbar_left:
			finish();
			break;
		default:
			break;
		}
	}
}
