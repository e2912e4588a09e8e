/*
 * Records which row of the quick bank list was tapped, then removes that list fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;
import android.widget.AdapterView;

final class BankItemClickListener implements AdapterView.OnItemClickListener{
	final QuickBankListFragment fragment;
	
	BankItemClickListener(QuickBankListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index,
			long id) {
		// The index counts rows of the filtered quick-payment list, and it is stored before
		// removeFragment runs.
		fragment.selectedIndex = index;
		fragment.removeFragment(fragment);
		
	}

}
