/*
 * Runs when playback of the recorded voice finishes. It sets the PublishMsgActivity's voice button
 * back to a replay prompt, shows the delete icon and calls stopVoicePlayback.
 */
package com.lanbedor.mobsite;

import android.media.MediaPlayer;
import android.view.View;

/**
 * <B>描述：</B>录音播放完成后监听<br>
 */

final class PublishMsgCompletionListener implements MediaPlayer.OnCompletionListener
{

	final PublishMsgActivity activity;

    PublishMsgCompletionListener(PublishMsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        activity.uploadIndex = 4;
        // voiceDuration holds whole seconds, so a value of 12 gives the text "12s 点击试听".
        activity.voiceButton.setText(activity.voiceDuration + "s 点击试听");
        activity.uploadIndex = 2;
        activity.deleteVoiceIcon.setVisibility(View.VISIBLE);
        activity.stopVoicePlayback();
    }
}
