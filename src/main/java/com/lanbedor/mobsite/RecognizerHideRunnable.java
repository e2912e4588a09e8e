/*
 * When run, starts a new RecognizerHideTimer that hides the activity's cantRecognizeView two
 * seconds later. Each run creates its own timer.
 */
package com.lanbedor.mobsite;

final class RecognizerHideRunnable implements Runnable
{

	final RecognizerActivity activity;
	
	RecognizerHideRunnable(RecognizerActivity recognizerActivity)
    {
        activity = recognizerActivity;
    }

	@Override
    public final void run()
    {
		RecognizerHideTimer cdtimer = new RecognizerHideTimer(this);
		cdtimer.start();
    }
	
}
