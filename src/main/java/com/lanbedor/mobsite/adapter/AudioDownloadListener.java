/*
 * Receives the download thread's result. On success it caches the file path under its URL in the
 * stopped state, then asks the UI thread to refresh the list so the row's voice button becomes
 * visible.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;

final class AudioDownloadListener
    implements DownloadCallback
{

    AudioDownloadListener(SupplyMessageAdapter owner, String url)
    {
        adapter = owner;
        audioUrl = url;
    }

    public final void onDownloadResult(int result, String path)
    {
        // A failure (1) adds no cache entry, so the voice button stays hidden.
        if(result == 0)
        {
            AudioCacheEntry entry = new AudioCacheEntry(adapter);
            entry.path = path;
            entry.state = 1;
            SupplyMessageAdapter.audioCache.put(audioUrl, entry);
            ((Activity)adapter.context).runOnUiThread(new NotifyDataSetChangedRunnable(this));
        }
    }

    final SupplyMessageAdapter adapter;
    final String audioUrl;
}
