package com.lanbedor.sdk.common.volleyext.linereader;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * The SDK's image loading: the cache DiliPayActivity chose and the loader built over it.
 */
public final class RequestManager {
    private static RequestManager instance;

    public ImageCache cache;
    public ImageLoader imageLoader;

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }
}
