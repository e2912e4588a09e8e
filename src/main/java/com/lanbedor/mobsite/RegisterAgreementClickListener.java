/*
 * On a click, if companyCheck is checked, moves the selection to personCheck. When companyCheck is
 * unchecked the click changes nothing.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RegisterAgreementClickListener implements View.OnClickListener
{

	final RegisterActivity activity;
	
	RegisterAgreementClickListener(RegisterActivity registerActivity)
    {
        super();
        activity = registerActivity;
    }

	@Override
	public final void onClick(View view)
    {
        if (activity.companyCheck.isChecked())
        {
        	activity.personCheck.setChecked(true);
        	activity.companyCheck.setChecked(false);
        }
    }
	
}
