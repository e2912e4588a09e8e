/*
 * After a successful submission, sets result code 20001 on the activity reached through the
 * callback and then finishes it.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RefundSuccessClickListener implements View.OnClickListener
{
	private final RefundSubmitCallback	callback;
	
	RefundSuccessClickListener(RefundSubmitCallback refundSubmitCallback)
	{
		super();
		this.callback = refundSubmitCallback;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.callback.activity.setResult(20001);
		this.callback.activity.finish();
	}
}
