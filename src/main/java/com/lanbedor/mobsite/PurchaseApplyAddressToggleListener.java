/*
 * Shows the PurchaseApplyInfoActivity view with id R.id.address while the toggled button is
 * checked and sets it to GONE when unchecked. The view is looked up again on each change.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.CompoundButton;

final class PurchaseApplyAddressToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final PurchaseApplyInfoActivity activity;
	PurchaseApplyAddressToggleListener(PurchaseApplyInfoActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
        {
        	activity.findViewById(R.id.address).setVisibility(View.VISIBLE);
        }
        else
        {
        	activity.findViewById(R.id.address).setVisibility(View.GONE);
        }
	}
}
