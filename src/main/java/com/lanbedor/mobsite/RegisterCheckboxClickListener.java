/*
 * On a click, if personCheck is checked, moves the selection to companyCheck by checking it and
 * unchecking personCheck; otherwise nothing changes.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RegisterCheckboxClickListener implements View.OnClickListener
{

	final RegisterActivity activity;
	
	RegisterCheckboxClickListener(RegisterActivity registerActivity)
    {
        super();
        activity = registerActivity;
    }

	@Override
	public final void onClick(View view)
    {
        if (activity.personCheck.isChecked())
        {
        	activity.companyCheck.setChecked(true);
        	activity.personCheck.setChecked(false);
        }
    }
	
}
