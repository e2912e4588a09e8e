/*
 * Fetches one recording into a local cache file on a background thread and reports the outcome to
 * a DownloadCallback, which fills the adapter's audio cache. The file name is taken from the URL,
 * and an existing file is reused without any network call. An IOException deletes the partial file
 * and reports failure.
 */
package com.lanbedor.mobsite.adapter;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class AudioDownloadThread extends Thread
{

    public AudioDownloadThread(SupplyMessageAdapter owner, String audioUrl, DownloadCallback downloadCallback)
    {
        super();
        adapter = owner;
        url = audioUrl;
        callback = downloadCallback;
    }

    public final void run()
    {
        StringBuffer urlBuffer = new StringBuffer(url);
        // Takes the text between the last '/' and the last '.', so "/voice/abc.amr" gives "abc".
        // The URL needs a '.' after its last '/'; otherwise substring throws.
        String fileName = urlBuffer.substring(1 + urlBuffer.lastIndexOf("/"), urlBuffer.lastIndexOf("."));
        // Whatever the source extension, the cached file gets .3gp, so "abc" maps to
        // .../dili/cache/Record/abc.3gp under external storage.
        String path = Environment.getExternalStorageDirectory() + "/dili/cache/Record/" + fileName + ".3gp";
        File parentDir = (new File(path)).getParentFile();
        // Reports failure (1) when the cache directory is missing and cannot be created.
        if(!parentDir.exists() && !parentDir.mkdirs())
        {
            callback.onDownloadResult(1, null);
        } else
        {
            File target = new File(path);
            if(target.exists())
            {
                // A file left by an earlier download counts as cached; its contents are not
                // checked.
                callback.onDownloadResult(0, path);
            } else
            {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try
                {
                    inputStream = (new URL(url)).openStream();
                    outputStream = new FileOutputStream(target);
                    byte buffer[] = new byte[1024];
                    do
                    {
                        int count = inputStream.read(buffer);
                        // read returns -1 at the end of the stream; a count of 0 also ends the
                        // copy.
                        if(count <= 0)
                            break;
                        outputStream.write(buffer, 0, count);
                    } while(true);
                    inputStream.close();
                    outputStream.close();
                    callback.onDownloadResult(0, path);
                }
                catch(IOException ioexception)
                {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                    // Deletes the partial file so that a later run does not take it for a finished
                    // download.
                    target.delete();
                    callback.onDownloadResult(1, null);
                    ioexception.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes a stream that may be null and ignores close errors, so the error path can still
     * report failure.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if(closeable == null)
            return;
        try
        {
            closeable.close();
        }
        catch(IOException ignored)
        {
        }
    }

    private DownloadCallback callback;
    final SupplyMessageAdapter adapter;
    private String url;
}
