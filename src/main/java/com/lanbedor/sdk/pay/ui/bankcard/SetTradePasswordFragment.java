/*
 * Collects a new trade password twice and submits it. onCreateView binds the account text and both
 * inputs through bindTextView, installs a FormValidator whose listener is
 * SetTradePasswordCallback, and wires the back button, the submit button and the visibility
 * switch. The validator checks the annotated inputs and, on success, the callback sends the
 * confirmation field's text.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.SubmitButtonFragment;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.annotation.ConfirmPassword;
import com.lanbedor.sdk.common.validation.annotation.Password;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.widget.switchbutton.Switch;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;

/**
 * 设置交易密码
 * 
 */
public final class SetTradePasswordFragment extends SubmitButtonFragment {
	/**
	 * 账号
	 */
	private TextView accountText;
	
	/** 密码输入*/
	@Password(order = 4)
	@Regex(order = 3, pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]*$", message = "支付密码为8–20位字母和数字的组合")
	@Required(order = 1, message = "支付密码为8–20位字母和数字的组合")
	@Length(order = 2, min = 8, max = 20, message = "支付密码为8–20位字母和数字的组合")
	EditText passwordInput;
	
	
	/** 确认密码输入*/
    @ConfirmPassword(order = 6, message = "两次输入的交易密码不相同,请重新输入")
    @Required(order = 5, message = "两次输入的交易密码不相同,请重新输入")
	EditText confirmPasswordInput;
	
	/** 密码可见开关*/
	Switch displaySwitch;
	
	/** 提交按钮*/
	private Button submitButton;
	
	/**
	 * 关闭界面
	 */
	private ImageButton backButton;
	
	/**
	 * 校验器
	 */
	FormValidator validator;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(
				PayLayout.fragment_dilipay_sdk_set_trade_pwd,
				container, false);
		accountText = (TextView) view.findViewById(PayId.tv_account);
		passwordInput = (EditText) view.findViewById(PayId.et_pwd);
		confirmPasswordInput = (EditText) view
				.findViewById(PayId.et_confirm_pwd);
		displaySwitch = (Switch) view
				.findViewById(PayId.switch_display_pwd);
		submitButton = (Button) view.findViewById(PayId.button_submit);
		backButton = (ImageButton) view.findViewById(PayId.button_back);
		// bindTextView and the getButton override below both belong to SubmitButtonFragment.
		this.bindTextView(accountText);
		this.bindTextView(passwordInput);
		this.bindTextView(confirmPasswordInput);

		//设置校验监听器，并传入
        validator = new FormValidator(this);
        validator.validationListener = new SetTradePasswordCallback(this);
        
        backButton.setOnClickListener(new CloseClickListener(this));
		// The argument key_account_name fills the account line; SetTradePasswordCallback reads
		// key_login_token later.
		accountText.setText(this.getArguments().getString("key_account_name"));

		this.submitButton.setOnClickListener(new ConfirmClickListener(this));
		displaySwitch
				.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		return view;
	}

	@Override
	protected boolean isBackBlocked() {
		// Back hides this fragment and returns true, so the press is consumed.
		this.hideFragment(this);
		return true;
	}

	@Override
	protected Button getButton() {
		return submitButton;
	}

}
