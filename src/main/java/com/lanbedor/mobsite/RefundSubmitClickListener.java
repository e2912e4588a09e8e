/*
 * Checks the refund form before submitting. An empty fee field or an empty reason field each shows
 * its own toast and stops, checked in that order. Only when both fields have text does it call
 * RefundLogisticsOrderActivity.submitRefund.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;

final class RefundSubmitClickListener implements View.OnClickListener
{
	private final RefundLogisticsOrderActivity	activity;
	
	RefundSubmitClickListener(
			RefundLogisticsOrderActivity refundLogisticsOrderActivity )
	{
		super();
		this.activity = refundLogisticsOrderActivity;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (StringUtils.isEmpty(this.activity.refundFeeEdit
				.getText().toString()))
		{
			ToastUtil.show(this.activity, "扣款金额不能为空");
			return;
		}
		
		if (StringUtils.isEmpty(this.activity.refundReasonEdit
				.getText().toString()))
		{
			ToastUtil.show(this.activity, "扣款原因不能为空");
			return;
		}
		
		RefundLogisticsOrderActivity.submitRefund(this.activity);
	}
}
