/*
 * A Handler bound to the looper of the thread that creates it. Every message, whatever its what,
 * passes arg1 to RecognizerActivity.showVolume together with the activity.
 */
package com.lanbedor.mobsite;

import android.os.Handler;
import android.os.Message;

final class RecognizerVolumeHandler extends Handler
{

	final RecognizerActivity activity;
	
	RecognizerVolumeHandler(RecognizerActivity recognizerActivity)
    {
        super();
        activity = recognizerActivity;
    }

    @Override
	public final void handleMessage(Message message)
    {
        RecognizerActivity.showVolume(activity, message.arg1);
    }
	
}
