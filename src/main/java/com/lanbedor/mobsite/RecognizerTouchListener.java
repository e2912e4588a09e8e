/*
 * Press-and-hold control for speech input in RecognizerActivity. Pressing down starts the
 * recognizer with the activity's recognizerListener and shows the speaking popup. Lifting the
 * finger stops listening and restores the button text and popups.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class RecognizerTouchListener implements View.OnTouchListener
{

	final RecognizerActivity activity;
	
	RecognizerTouchListener(RecognizerActivity acttivity)
    {
        this.activity = acttivity;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		// ACTION_DOWN: listening starts, and the speaking popup shows while the finger
		// stays down.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.recognizer.startListening(activity.recognizerListener);

            activity.pressToSpeakButton.setSelected(true);
            activity.speakButton.setText("说完松开手指");
            activity.voicePopup.setVisibility(View.VISIBLE);
            activity.cantRecognizeView.setVisibility(View.GONE);
        } else
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            activity.recognizer.stopListening();

            activity.pressToSpeakButton.setSelected(false);
            activity.speakButton.setText("按着说话");
            activity.voicePopup.setVisibility(View.GONE);
            activity.cantRecognizeView.setVisibility(View.GONE);
        }
        // Returning false leaves each event unconsumed, so the view's own touch handling still
        // sees it. Actions other than down and up, such as cancel, change nothing here.
        return false;
	}
	
}
