/*
 * Countdown for the send-code button of ConfirmOldMobileNumberActivity, reached through
 * StartCountdownRunnable's owner. Each tick shows the seconds left, and the finish restores the
 * label and re-enables the button.
 */
package com.lanbedor.mobsite;

import android.os.CountDownTimer;

final class CodeCountDownTimer extends CountDownTimer {
	final StartCountdownRunnable owner;
	
	CodeCountDownTimer (StartCountdownRunnable owner) {
		// 181000 ms in total, which is three minutes plus one second, with a tick every 1000 ms.
		super(60000 * 3 + 1000, 1000);
		this.owner = owner;
	}
	
	@Override
	public final void onFinish() {
		owner.owner.sendCodeButton.setText(owner.owner.getResources().getString(R.string.tip_send_checkcode));
		owner.owner.sendCodeButton.setEnabled(true);
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {
		// Integer division truncates, so 180500 ms left shows 180.
		owner.owner.sendCodeButton.setText(millisUntilFinished / 1000 + owner.owner.getResources().getString(R.string.tip_resend_checkcode));
	}
}
