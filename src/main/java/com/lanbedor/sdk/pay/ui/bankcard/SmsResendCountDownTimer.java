/*
 * Sixty-second countdown with one-second ticks for the SMS-code screen's resend button. The button
 * stays disabled and shows the seconds left, then is relabelled and re-enabled.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.CountDownTimer;

final class SmsResendCountDownTimer extends CountDownTimer {
	final SmsCodeFragment owner;
	SmsResendCountDownTimer(SmsCodeFragment owner) {
		super(60000, 1000);
		this.owner = owner;
	}
	

	@Override
	public final void onFinish() {
		owner.resendButton.setText("重新获取");
		owner.resendButton.setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		owner.resendButton.setEnabled(false);
		// Seconds are truncated, so 59999 ms left shows as 59s.
		owner.resendButton.setText(String.format("%1$ds 重新获取", millisUntilFinished / 1000));
	}
}
