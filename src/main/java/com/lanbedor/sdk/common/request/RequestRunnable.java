/*
 * Runs a fetch that NetworkRequest delayed. It checks connectivity again, builds a GsonRequest
 * wired to the owner's response and error callbacks, and adds the owner's token as an mlt cookie.
 * It then sets the retry policy and tag and queues the request on RequestManager.
 */
package com.lanbedor.sdk.common.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.RequestManager;
import com.lanbedor.sdk.common.volleyext.gsonrequest.GsonRequest;

import java.util.Map;

final class RequestRunnable implements Runnable {
    final NetworkRequest owner;
    final String url;
    final Class responseClass;
    final Map params;

    RequestRunnable(NetworkRequest owner, String url, Class responseClass, Map params) {
        this.owner = owner;
        this.url = url;
        this.responseClass = responseClass;
        this.params = params;
    }

    @Override
    public final void run() {
        Context context = owner.context;
        String url = this.url;
        Class responseClass = this.responseClass;
        Map params = this.params;

        // Checked again because the runnable may run only after the timeout delay set in fetch,
        // and the network may have dropped by then.
        if (owner.getNetworkType() == owner.typeNone
                || owner.getNetworkType() == owner.typeUnknown) {
            ToastUtil.show(owner.context, "网络不可用，请检查你的网络连接");
            return;
        }

        final String cookie_mlt = "mlt";

        GsonRequest<Object> request = new GsonRequest<Object>(url, responseClass, params,
                owner.responseCallback, owner.errorCallback);
        // 设置cookie
        try {
            String token = owner.token;
            if (!StringUtils.isEmpty(token)) {
                StringBuilder cookie = new StringBuilder();
                // Example: token abc gives mlt=abc. If a Cookie header xyz=1 already exists, the
                // value becomes mlt=abc; xyz=1.
                cookie.append(cookie_mlt).append("=").append(token);

                Map headers = request.getHeaders();
                if (headers != null && headers.containsKey("Cookie")) {
                    cookie.append("; ").append((String) headers.get("Cookie"));
                }
                // The cookie is written only when getHeaders returns a map; with a null map the
                // request goes out without it.
                if (headers != null) {
                    headers.put("Cookie", cookie.toString());
                }
            }
        } catch (AuthFailureError e) {
            // A header failure is only logged, and the request is still queued without the cookie.
            e.printStackTrace();
        }

        request.cacheEnabled = owner.cancelled;
        // Initial timeout of 30000 ms with one retry. A backoff multiplier of 1.0 makes Volley
        // double the timeout to 60000 ms for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        if (context != null) {
            // The tag lets RequestManager.cancel(context) drop this request, as BaseActivity does
            // on destroy and BaseFragment does on pause.
            request.setTag(context);
        }

        RequestManager.queue.add(request);
    }
}
