package com.lanbedor.sdk.common.volleyext;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the SDK.
 */
public final class RequestManager {

    public static RequestQueue queue;

    private RequestManager() {
    }

    /**
     * Creates the queue on first use; later calls keep it.
     */
    public static void init(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    /**
     * Drops every queued request tagged with this object.
     */
    public static void cancel(Object tag) {
        if (queue != null && tag != null) {
            queue.cancelAll(tag);
        }
    }
}
