/*
 * Counts down the recording window for PublishMsgActivity. Each second it shows the seconds left
 * and stores the elapsed seconds in voiceDuration. On finish it stops recording and fixes the
 * duration at 30.
 */
package com.lanbedor.mobsite;

import android.os.CountDownTimer;

/**
 *@description   倒计时并在界面显示当前信息(用于录音功能) 
 */

final class PublishMsgCountdownTimer extends CountDownTimer
{

	final PublishMsgActivity activity;

    PublishMsgCountdownTimer(PublishMsgActivity activity)
    {
        super(31000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish()
    {
        activity.stopRecording();
        activity.voiceDuration = 30L;
        activity.dialogText.setText("还剩下0秒");
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        // With 12500 ms left, integer division gives 12 seconds remaining, and 30 - 12 = 18
        // elapsed seconds.
        activity.voiceDuration = 30L - millisUntilFinished / 1000L;
        activity.dialogText.setText("还剩下" + millisUntilFinished / 1000L + "秒");
    }
}
