/*
 * Forwards any click to RefundLogisticsOrderActivity.onBackPressed, with the same effect as the
 * system back action.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RefundBackClickListener implements View.OnClickListener
{
	private final RefundLogisticsOrderActivity	activity;
	
	RefundBackClickListener(
			RefundLogisticsOrderActivity refundLogisticsOrderActivity )
	{
		super();
		this.activity = refundLogisticsOrderActivity;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.activity.onBackPressed();
	}
}
