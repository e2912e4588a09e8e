/*
 * Takes a value picked through the OnValueSelectedListener callback and writes it as the text of
 * the AddCarActivity's plateProvinceButton.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.OnValueSelectedListener;

/**
 * <B>描述：</B>用户作出选择后，将所选值显示到界面上<br>
 */

final class AddCarTextCallback implements OnValueSelectedListener
{
	
	private final AddCarActivity	activity;
	
	AddCarTextCallback(AddCarActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onValueSelected(String value)
	{
		this.activity.plateProvinceButton.setText(value);
	}
}
