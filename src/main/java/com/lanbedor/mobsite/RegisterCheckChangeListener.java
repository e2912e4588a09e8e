/*
 * Sets RegisterActivity's registerButton from the state of agreementCheck, which is read again on
 * every change. The isChecked argument and the button that fired are ignored.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class RegisterCheckChangeListener implements CompoundButton.OnCheckedChangeListener
{

	final RegisterActivity activity;

	RegisterCheckChangeListener(RegisterActivity registerActivity)
	{
		super();
		activity = registerActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (!activity.agreementCheck.isChecked())
		{
			// An unchecked agreement gives gray text and background and no clicks; a checked one
			// gives white text, the green selector and clicks.
			activity.registerButton.setTextColor(activity.getResources().getColor(R.color.drawback_complete));
			activity.registerButton.setBackgroundResource(R.drawable.register_btn_gray);
			activity.registerButton.setClickable(false);
		} else
		{
			activity.registerButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.registerButton.setBackgroundResource(R.drawable.btn_green_selector);
			activity.registerButton.setClickable(true);
		}
	}

}
