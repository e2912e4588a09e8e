/*
 * Starts the resend cooldown on SetNewMobileNumberActivity. It disables the send-code button, then
 * stores and starts a ResendCountDownTimer, which re-enables the button when it finishes.
 */
package com.lanbedor.mobsite;

final class CheckCodeResendRunnable implements Runnable {

    final SetNewMobileNumberActivity activity;

    CheckCodeResendRunnable(SetNewMobileNumberActivity setNewMobileNumberActivity) {
        this.activity = setNewMobileNumberActivity;
    }

    @Override
    public final void run() {
        activity.sendCodeButton.setEnabled(false);
        activity.countDownTimer = new ResendCountDownTimer(this);
        activity.countDownTimer.start();
    }
    
}
