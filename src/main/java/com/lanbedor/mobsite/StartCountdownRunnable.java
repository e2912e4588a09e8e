package com.lanbedor.mobsite;

/**
 * Runnable that disables the send-code button and starts a CodeCountDownTimer, storing it in
 * owner.countdownTimer. The timer re-enables the button when it finishes.
 */
final class StartCountdownRunnable implements Runnable {
	final ConfirmOldMobileNumberActivity owner;
	
	StartCountdownRunnable (ConfirmOldMobileNumberActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.sendCodeButton.setEnabled(false);
		owner.countdownTimer = new CodeCountDownTimer(this).start();
	}
}
