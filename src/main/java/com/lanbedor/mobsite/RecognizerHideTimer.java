/*
 * A two-second CountDownTimer whose ticks do nothing. On finish it sets cantRecognizeView of the
 * runnable's RecognizerActivity to GONE.
 */
package com.lanbedor.mobsite;

import android.os.CountDownTimer;
import android.view.View;

final class RecognizerHideTimer extends CountDownTimer
{

	final RecognizerHideRunnable runnable;
	
	RecognizerHideTimer(RecognizerHideRunnable recognizerHideRunnable)
    {
        super(2000L, 1000L);
        runnable = recognizerHideRunnable;
    }

    @Override
	public final void onFinish()
    {
        runnable.activity.cantRecognizeView.setVisibility(View.GONE);
    }

    @Override
	public final void onTick(long millisUntilFinished)
    {
    }
	
}
