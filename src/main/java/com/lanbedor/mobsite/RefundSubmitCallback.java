/*
 * Handles the JSON reply to a refund submission from RefundLogisticsOrderActivity, and both
 * outcomes dismiss the loading dialog first. A response opens a one-button CommonDialog saying the
 * request went to the logistics merchant; its button closes the activity through
 * RefundSuccessClickListener. An error shows a toast.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * <B>功能：</B>退款提交回调<br>
 */
final class RefundSubmitCallback extends ReportingJsonHandler<BaseResp>
{
	/**
	 * Package-visible so that RefundSuccessClickListener can reach the activity through this
	 * callback.
	 */
	final RefundLogisticsOrderActivity	activity;
	
	RefundSubmitCallback(
			RefundLogisticsOrderActivity refundLogisticsOrderActivity,
			Class<BaseResp> clazz )
	{
		super(clazz);
		this.activity = refundLogisticsOrderActivity;
	}
	
	@Override
	public final void onResponse(BaseResp t)
	{
		RefundLogisticsOrderActivity.dismissLoadingDialog(this.activity);
		CommonDialog dialog = new CommonDialog(
				this.activity);
		dialog.setLeftButtonText("我知道了");
		dialog.setCenteredMessage("扣款申请已经提交给物流商家"
				+ "\n请耐心等待回应");
		dialog.getRightButton().setVisibility(
				View.GONE);
		dialog.getLeftButton()
				.setOnClickListener(new RefundSuccessClickListener(this));
		dialog.show();
		
	}
	
	@Override
	public final void onErrorMessage(String message)
	{
		RefundLogisticsOrderActivity.dismissLoadingDialog(this.activity);
		// A null message falls back to a fixed failure text.
		if (message == null)
		{
			ToastUtil.show(this.activity, "申请扣款失败");
		}
		else
		{
			ToastUtil.show(this.activity, message);
		}
	}
}
