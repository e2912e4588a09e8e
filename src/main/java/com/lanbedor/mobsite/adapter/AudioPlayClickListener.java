/*
 * Toggles playback of one cached recording on the adapter's single shared MediaPlayer when its
 * voice button is tapped. The play state is kept in that URL's cache entry.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;

final class AudioPlayClickListener
    implements android.view.View.OnClickListener
{

    AudioPlayClickListener(SupplyMessageAdapter owner, String url)
    {
        adapter = owner;
        audioUrl = url;
    }

    public final void onClick(View view)
    {
        AudioCacheEntry entry = SupplyMessageAdapter.audioCache.get(audioUrl);
        // Without a cache entry, meaning the download has not finished, the tap does nothing.
        if(entry != null)
            if(entry.state == 0)
            {
                entry.state = 1;
                adapter.stopAudio();
            } else
            {
                entry.state = 0;
                Button button = (Button)view;
                CharSequence originalText = button.getText();
                try
                {
                    // getView sets the label as <length>" <prompt>, so parts[0] is the duration,
                    // for example 12".
                    String parts[] = button.getText().toString().split(" ");
                    button.setText(parts[0] + " \u6B63\u5728\u64AD\u653E");
                    // Resetting first drops any other recording, because one player serves every
                    // row.
                    adapter.player.reset();
                    adapter.player.setDataSource(entry.path);
                    adapter.player.prepare();
                    adapter.player.start();
                    adapter.player.setOnCompletionListener(new AudioCompletionListener(adapter, button, parts));
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    // If the file cannot be played, the entry returns to stopped and the original
                    // label is restored.
                    entry.state = 1;
                    button.setText(originalText);
                }
            }
    }

    final SupplyMessageAdapter adapter;
    final String audioUrl;
}
