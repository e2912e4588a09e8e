package com.lanbedor.sdk.common.volleyext.linereader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Bitmaps kept in memory, the least recently used dropped first once maxSizeBytes is passed.
 */
public final class MemoryCache extends LruCache<String, Bitmap> implements ImageCache {

    public MemoryCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
