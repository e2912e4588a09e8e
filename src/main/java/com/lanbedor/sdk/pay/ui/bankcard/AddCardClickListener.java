/*
 * Handles the add-card tap on the quick bank list by handing the list fragment and a new
 * BankChooseFragment to replaceFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class AddCardClickListener implements View.OnClickListener{
	final QuickBankListFragment fragment;
	
	AddCardClickListener(QuickBankListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final BankChooseFragment bankChooseFragment = new BankChooseFragment();
		fragment.replaceFragment(fragment, bankChooseFragment);
		
	}

}
