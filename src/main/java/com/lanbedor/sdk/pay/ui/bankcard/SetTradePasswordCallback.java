/*
 * Receives FormValidator results for SetTradePasswordFragment. A failed rule shows its message as
 * a toast. Success sends the new trade password to AccountInitRequest with the login token from
 * the fragment's arguments, and SetPasswordListener handles the reply.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.pay.request.AccountInitRequest;

final class SetTradePasswordCallback implements ValidationListener{
	final SetTradePasswordFragment fragment;
	
	SetTradePasswordCallback(SetTradePasswordFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void showError(ValidationError<?> error) {
		   ToastUtil.show(this.fragment.getActivity(), error.message);
		
	}

	@Override
	public void onSubmit() {
		new AccountInitRequest(fragment.getActivity(),
		        fragment.getArguments().getString("key_login_token")).setTradePassword(
				fragment.confirmPasswordInput.getText().toString(),
				new SetPasswordListener(this));
		
	}

}
