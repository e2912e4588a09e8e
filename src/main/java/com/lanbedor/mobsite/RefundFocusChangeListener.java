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
	 * Shows the keyboard on any focus change, whether the field gains or loses focus.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		this.activity.showKeyboard();
	}
}
