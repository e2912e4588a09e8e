/*
 * Takes the date-time string picked through OnDateTimeSelectedListener and shows it in
 * PurchaseApplyInfoActivity's timeText.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.OnDateTimeSelectedListener;

final class PurchaseApplyTextCallback implements OnDateTimeSelectedListener
{
	private final PurchaseApplyInfoActivity	activity;
	
	PurchaseApplyTextCallback(
			PurchaseApplyInfoActivity purchaseApplyInfoActivity )
	{
		super();
		this.activity = purchaseApplyInfoActivity;
	}
	
	@Override
	public final void onDateTimeSelected(String value)
	{
		this.activity.timeText.setText(value);
	}
}
