/*
 * Bitmaps are stored as compressed files in a folder under the app cache directory, and each file
 * is named by its URL's hash code. Reading a file sets its modified time to now. Each put ends
 * with trimToSize, which deletes the least recently modified files until the folder fits
 * maxSizeBytes. Both public methods lock on the instance, so a trim never runs during a read or
 * another write.
 */
package com.lanbedor.sdk.common.volleyext.linereader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps kept as files in a cache folder named after the key, the oldest files removed once the
 * folder passes maxSizeBytes.
 */
public final class DiskCache implements ImageCache {
    private final File directory;
    private final int maxSizeBytes;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public DiskCache(Context context, String key, int maxSizeBytes, Bitmap.CompressFormat compressFormat, int quality) {
        // The folder name is the key's hash code, so caches built with the same key share one
        // folder.
        this.directory = new File(context.getCacheDir(), String.valueOf(key.hashCode()));
        this.directory.mkdirs();
        this.maxSizeBytes = maxSizeBytes;
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    private File fileFor(String url) {
        return new File(directory, String.valueOf(url.hashCode()));
    }

    @Override
    public synchronized Bitmap getBitmap(String url) {
        File file = fileFor(url);
        if (!file.exists()) {
            return null;
        }
        // Bumping the modified time marks the file as recently used, so trimToSize deletes it
        // after files not read since.
        file.setLastModified(System.currentTimeMillis());
        // BitmapFactory.decodeFile answers null when the file cannot be decoded, which callers see
        // as a cache miss.
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(url));
            bitmap.compress(compressFormat, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The new file is written and counted before trimming, so it can be deleted right away if
        // it is the oldest.
        trimToSize();
    }

    private void trimToSize() {
        // listFiles answers null when the folder is missing or unreadable; nothing is trimmed
        // then.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Example: with maxSizeBytes 100000 and files of 60000, 50000 and 30000 bytes (140000 in
        // all), deleting the oldest 60000-byte file leaves 80000 and the loop stops.
        while (total > maxSizeBytes) {
            File oldest = null;
            for (File f : files) {
                // The array is listed only once, so exists() skips files that earlier rounds
                // deleted.
                if (f.exists() && (oldest == null || f.lastModified() < oldest.lastModified())) {
                    oldest = f;
                }
            }
            // When no listed file is left, the loop would never end; this exits instead.
            if (oldest == null) {
                return;
            }
            total -= oldest.length();
            oldest.delete();
        }
    }
}
