/*
 * Cooldown timer for the send-code button. It runs 3 × 60 × 1000 = 180000 ms with a tick every
 * 1000 ms, and it re-enables the button when it finishes.
 */
package com.lanbedor.mobsite;

import android.os.CountDownTimer;

final class ResendCountDownTimer extends CountDownTimer {

    final CheckCodeResendRunnable resendRunnable;
    
    ResendCountDownTimer(CheckCodeResendRunnable resendRunnable) {
        super(3 * 60 * 1000, 1000);
        this.resendRunnable = resendRunnable;
    }

    @Override
    public final void onFinish() {
        resendRunnable.activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public final void onTick(long countDown) {
        // This value is in seconds, one less than the whole seconds left: 59800 ms gives 59 - 1 =
        // 58. At 0 or below, the plain send text is shown instead.
        int millisUntilFinished = (int) (countDown / 1000) - 1;
        if (millisUntilFinished > 0) {
            resendRunnable.activity.sendCodeButton.setText(millisUntilFinished + resendRunnable.activity.getResources().getString(R.string.tip_resend_checkcode));
        } else {
            resendRunnable.activity.sendCodeButton.setText(resendRunnable.activity.getResources().getString(R.string.tip_send_checkcode));
        }
    }

}
