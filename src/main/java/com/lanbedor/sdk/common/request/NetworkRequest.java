package com.lanbedor.sdk.common.request;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.lanbedor.sdk.common.util.Logger;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;

import java.util.Map;

/**
 * Helper class that handles network requests.
 *
 * @param <Response> 响应类型
 */
public final class NetworkRequest<Response> {

    /**
     * The request's context.
     */
    Context context;

    /**
     * 无网络
     */
    public final int typeNone = 0;
    /**
     * 移动网络
     */
    public final int typeMobile = 1;
    /**
     * wifi网络
     */
    public final int typeWifi = 2;
    /**
     * 未知网络
     */
    public final int typeUnknown = -1;

    /**
     * 加载耗时提示
     */
    public boolean showLoading;
    /**
     * Passed to LoadingDialog.show to decide whether the user can dismiss the loading dialog.
     */
    public boolean cancelable;

    private final String loadingMessage = "正在努力加载...";
    private final String networkErrorMessage = "网络不可用，请检查你的网络连接";

    boolean cancelled = false;

    Listener<Response> responseCallback;
    ErrorListener errorCallback;
    /**
     * Must be set before fetch, or fetch throws. It receives null when the request fails.
     */
    public com.lanbedor.sdk.common.volleyext.ResponseListener<Response> listener;

    /**
     * Delay in milliseconds before the request is queued; negative counts as 0.
     */
    public long timeout;

    /**
     * At most one dialog per instance; the callbacks clear this field after dismissing it.
     */
    com.lanbedor.sdk.common.widget.LoadingDialog loadingDialog;
    private Handler handler;

    String token;

    /**
     * Creates an instance of this class.
     *
     * @param context                  Context object for the current object (usually the current
     *                                 Activity). It is used to check if the Activity is still valid
     *                                 or not when the request completes.
     */
    public NetworkRequest(Context context, String token) {
        // Defaults: show a cancelable loading dialog and send with no delay.
        showLoading = true;
        cancelable = true;
        // Both callbacks hold this request, so they share its dialog, context and listener.
        responseCallback = new ResponseCallback(NetworkRequest.this);
        errorCallback = new ErrorCallback(NetworkRequest.this);
        timeout = 0;

        // Bound to the Looper of the constructing thread. Construct on a thread that has one; the
        // request is posted back to that thread.
        handler = new Handler();

        this.context = context;

        // Sent as the "mlt" cookie when it is not empty.
        this.token = token;
    }

    /**
     * Checks if the Activity associated to the request is still alive or not.
     *
     * @return {@code true} if the Activity is still active or {@code false} otherwise.
     */
    @TargetApi(17)
    final boolean isActivityAlive() {

        // Makes sure we have a Context object to check
        if (context == null) {
            // A null context counts as not alive. Any other context must be an Activity, or the
            // cast below throws ClassCastException.
            return false;
        }

        // Checks if the associated Activity is still alive
        Activity activity = (Activity) context;
        // Activity.isDestroyed exists only from API 17, so older versions can check isFinishing
        // alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            }
        }

        // Everything seems okay
        return true;
    }

    /**
     * Wi-Fi wins over mobile, and CONNECTING counts as usable. A missing NetworkInfo counts as no
     * network. The context must be non-null.
     */
    final int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo.State mobile = null;
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null) {
            mobile = mobileInfo.getState();
        }
        NetworkInfo.State wifi = null;
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            wifi = wifiInfo.getState();
        }

        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            return typeWifi;
        } else if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
            return typeMobile;
        }

        return typeNone;
    }

	/**
     * Call API given in parameter with the given request params.
     */
    public final void fetch(final String message, final String url,
                            final Class<Response> responseClass,
                            final Map<String, String> params) {
        Logger.log();
        new StringBuilder("request params： ").append(params);
        Logger.log();
        // No network: show a toast and stop. The listener is not called, so callers get no
        // completion.
        if(getNetworkType() == typeNone || getNetworkType() == typeUnknown){
            ToastUtil.show(context, networkErrorMessage);
            return;
        }
        // An empty url returns silently, with no toast and no listener call.
        if(StringUtils.isEmpty(url)){
            return;
        }
        // Checked after the network and url tests, so those two cases return without throwing.
        if(listener == null){
            throw new IllegalArgumentException("OnLoadCompleteListener is null. You must call setOnLoadCompleteListener before.");
        }

        // Reuses an open dialog, and shows none once the activity is finishing or destroyed.
        if(showLoading && loadingDialog == null && isActivityAlive()){
            String msg = StringUtils.isEmpty(message) ? loadingMessage : message;
            loadingDialog = com.lanbedor.sdk.common.widget.LoadingDialog.show(context, msg, cancelable);
        }

        // For example, timeout 500 sends after 500 ms, and timeout -5 sends at once.
        final long duration = timeout >= 0 ? timeout : 0;
        handler.postDelayed(new RequestRunnable(this, url, responseClass, params), duration);
    }
}
