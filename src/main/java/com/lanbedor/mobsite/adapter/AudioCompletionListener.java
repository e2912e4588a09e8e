/*
 * Runs when a recording finishes playing. It restores the voice button's idle label, keeping the
 * duration held in parts[0] and appending the fixed prompt text, then stops and resets the
 * adapter's shared player.
 */
package com.lanbedor.mobsite.adapter;

import android.media.MediaPlayer;
import android.widget.Button;

final class AudioCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    AudioCompletionListener(SupplyMessageAdapter owner, Button button, String textParts[])
    {
        adapter = owner;
        audioButton = button;
        parts = textParts;
    }

    public final void onCompletion(MediaPlayer player)
    {
        audioButton.setText(parts[0] + " \u70B9\u51FB\u542C\u5F55\u97F3");
        adapter.stopAudio();
    }

    final SupplyMessageAdapter adapter;
    final Button audioButton;
    final String parts[];
}
