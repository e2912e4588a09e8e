package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationRule;
import com.lanbedor.sdk.pay.request.AccountInitRequest;

final class SetTradePasswordCallback implements ValidationListener{
	final SetTradePasswordFragment fragment;
	
	SetTradePasswordCallback(SetTradePasswordFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onValidationFailed(ValidationRule<?> error) {
		   ToastUtil.show(this.fragment.j(), error.failureMessage);
		
	}

	@Override
	public void onValidationSucceeded() {
		new AccountInitRequest(fragment.j(),
		        fragment.i().getString("key_login_token")).setTradePassword(
				fragment.confirmPasswordInput.getText().toString(),
				new SetPasswordListener(this));
		
	}

}
