/*
 * Lets callers read a request's header map, and GsonRequest implements it.
 */
package com.lanbedor.sdk.common.volleyext.gsonrequest;

import com.android.volley.AuthFailureError;

import java.util.Map;

public interface HeadersProvider {
	public Map<String, String> getHeaders() throws AuthFailureError;
}
