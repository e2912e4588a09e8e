/*
 * Refreshes the download listener's adapter on the UI thread after a recording has been cached.
 */
package com.lanbedor.mobsite.adapter;

final class NotifyDataSetChangedRunnable
    implements Runnable
{

    NotifyDataSetChangedRunnable(AudioDownloadListener owner)
    {
        listener = owner;
    }

    public final void run()
    {
        listener.adapter.notifyDataSetChanged();
    }

    final AudioDownloadListener listener;
}
