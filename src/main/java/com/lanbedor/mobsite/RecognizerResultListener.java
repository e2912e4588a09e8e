/*
 * Receives speech recognition events for RecognizerActivity and drives its UI. The start of speech
 * disables speakButton and clears resultBuffer, and the end of speech re-enables the button.
 * Results build up in resultBuffer until the last one arrives. Errors show the can't-recognize
 * view and schedule pendingTask, and volume changes go as messages to the activity's handler.
 */
package com.lanbedor.mobsite;

import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.SpeechResultParser;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

final class RecognizerResultListener implements RecognizerListener
{

	final RecognizerActivity activity;
	
	RecognizerResultListener(RecognizerActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public final void onBeginOfSpeech()
    {
        // The button stays disabled until onEndOfSpeech or onError enables it again.
        activity.speakButton.setEnabled(false);
        activity.resultBuffer.setLength(0);
    }

    @Override
	public final void onEndOfSpeech()
    {
        activity.speakButton.setEnabled(true);
    }

    @Override
	public final void onError(SpeechError error)
    {
        // Error code 20006 adds a toast about the voice feature being blocked. Every error then
        // re-enables the button, hides the popup and shows cantRecognizeView.
        if (error.getErrorCode() == 20006)
        {
            AppUtils.showToast("启动语音失败，请检查是否被屏蔽了此功能");
        }

        activity.speakButton.setEnabled(true);

        activity.voicePopup.setVisibility(View.GONE);
        activity.cantRecognizeView.setVisibility(View.VISIBLE);
        // pendingTask runs on the activity's handler 500 ms after the error.
        activity.handler.postDelayed(
        		activity.pendingTask, 500L);
    }

    @Override
	public final void onEvent(int event, int arg1, int arg2, String obj)
    {
    }

    /**
     * Partial results are appended in order. Only when isLast marks the last one is the full text
     * shown, with every "。" removed; empty text leaves the layouts as they are.
     */
    @Override
	public final void onResult(RecognizerResult result, boolean isLast)
    {
        String words = SpeechResultParser.parseWords(result.getResultString());

        activity.resultBuffer.append(words);

        if (isLast)
        {
            activity.pressToSpeakButton.setSelected(false);

            final String text = activity.resultBuffer.toString();
            if (!TextUtils.isEmpty(text))
            {
                activity.tipLayout.setVisibility(View.GONE);
                activity.searchLayout.setVisibility(View.VISIBLE);

                activity.resultText.setText(text.replace("。", ""));
            }
        }
    }

    @Override
	public final void onVolumeChanged(int volume)
    {
        // The message has what 1, the volume in arg1 and 0 in arg2. Sending it through the handler
        // moves the volume update onto that handler's looper thread.
        activity.handler.sendMessage(activity.handler.obtainMessage(1,volume, 0));
    }
	
}
