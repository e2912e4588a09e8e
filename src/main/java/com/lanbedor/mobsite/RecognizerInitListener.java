/*
 * Receives the speech SDK's InitListener callback for RecognizerActivity; onInit ignores the code
 * it is given.
 */
package com.lanbedor.mobsite;

import com.iflytek.cloud.InitListener;

final class RecognizerInitListener implements InitListener
{

	final RecognizerActivity activity;

	RecognizerInitListener(RecognizerActivity recognizerActivity)
    {
        activity = recognizerActivity;
    }

	@Override
    public final void onInit(int code)
    {
    }
	
}
