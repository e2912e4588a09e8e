package com.lanbedor.sdk.common.volleyext;

/**
 * Receives the parsed reply of a gateway request, or null when the request failed.
 * (The callers also knew it as ResponseCallback and OnLoadCompleteListener.)
 *
 * @param <T> reply type
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}
