/*
 * Adapter base that forwards Request objects to a RequestHandler stored in the public fragmentHost
 * field, which the host sets after construction.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Intent;

import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.RequestHandler;

public abstract class ActivityResultAdapter<T> extends
		ActivityBaseAdapter<T> {
    public RequestHandler fragmentHost;

    public ActivityResultAdapter(Activity activity) {
        super(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Does nothing while fragmentHost is null, so requests made before the host is attached are
     * dropped.
     */
    public final void handleRequest(Request request) {
        if (fragmentHost != null) {
            fragmentHost.handle(request);
        }
    }
}
