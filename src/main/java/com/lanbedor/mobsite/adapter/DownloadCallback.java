package com.lanbedor.mobsite.adapter;

/**
 * Called on the download thread, not the UI thread.
 */
interface DownloadCallback
{

    // result 0 with the local path on success, 1 with null on failure
    public abstract void onDownloadResult(int result, String path);
}
