/*
 * Starts the trade password reset action. The link is visible only when some activity handles that
 * action.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.Intent;
import android.view.View;

final class ResetPasswordClickListener implements View.OnClickListener {
	
	final PayDialogFragment fragment;
	
	ResetPasswordClickListener(PayDialogFragment fragment){
		this.fragment = fragment;
	}
	

	@Override
	public void onClick(View v) {
        final Intent intent = new Intent("com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD");
        // CLEAR_TOP brings an existing instance of the target forward and closes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
        
	}

}
