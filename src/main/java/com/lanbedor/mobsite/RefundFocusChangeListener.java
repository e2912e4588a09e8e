package com.lanbedor.mobsite;

import android.view.View;

/**
 * <B>功能：</B>退款输入框焦点监听器<br>
 */
final class RefundFocusChangeListener implements View.OnFocusChangeListener
{
	private final RefundLogisticsOrderActivity	activity;
	
	RefundFocusChangeListener(
			RefundLogisticsOrderActivity refundLogisticsOrderActivity )
	{
		super();
		this.activity = refundLogisticsOrderActivity;
	}
	
	/**
	 * Refreshes the real pay amount once the fee field has been normalised, on any focus change.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		RefundLogisticsOrderActivity.updateRealPay(this.activity);
	}
}
