/*
 * Volley error handler that closes the request's loading dialog and reports the failure to the
 * listener as a null response.
 */
package com.lanbedor.sdk.common.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class ErrorCallback implements ErrorListener {
    final NetworkRequest owner;

    ErrorCallback(NetworkRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()
                && owner.isActivityAlive()) {
            owner.loadingDialog.dismiss();
            // Cleared so that the next fetch on this request can show a new dialog.
            owner.loadingDialog = null;
        }
        if (owner.listener != null) {
            owner.listener.onResponse(null);
        }
    }
}
