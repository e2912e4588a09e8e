/*
 * Routes the on-screen back button to handleBack, so both back paths run the same code.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class QuickBankBackClickListener implements View.OnClickListener{
	final QuickBankListFragment fragment;
	
	QuickBankBackClickListener(QuickBankListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.handleBack();
		
	}

}
