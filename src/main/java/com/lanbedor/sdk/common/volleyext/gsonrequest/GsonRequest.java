/*
 * Runs a Volley POST whose form parameters come from a caller's map, and turns the JSON reply into
 * an instance of a given class through JsonUtils. parseNetworkResponse decodes the body, inflating
 * it first when the Content-Type says gzip. It then parses the body and attaches a cache entry,
 * and Volley later passes the parsed object to deliverResponse for the listener. Setting
 * cacheEnabled before the request runs replaces the server's cache headers with fixed one-hour and
 * one-day lifetimes. Decoding and parsing failures come back as a VolleyError.
 */
package com.lanbedor.sdk.common.volleyext.gsonrequest;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lanbedor.sdk.common.util.HostSetting;
import com.lanbedor.sdk.common.util.JsonUtils;
import com.lanbedor.sdk.common.util.Preconditions;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Volley adapter for JSON requests that will be parsed into Java objects by Gson.
 */
public final class GsonRequest<T> extends Request<T> implements HeadersProvider {
	private final Class<T> responseClass;
	private final Listener<T> listener;
	/**
	 * Created lazily by getHeaders and reused across calls.
	 */
	private Map<String, String> cachedHeaders;
	/**
	 * Despite its name, getParams returns this map as form parameters, not as HTTP headers.
	 */
	private final Map<String, String> requestHeaders;

	/**
	 * 是否缓存
	 */
	public boolean cacheEnabled = false;

	/** Adds Accept-Encoding: gzip to the request headers. */
	private boolean acceptGzip = false;

	/**
	 * Make a POST request and return a parsed object from JSON.
	 *
	 * @param url URL of the request to make
	 * @param clazz Relevant class object, for Gson's reflection
	 * @param headers Map of request parameters
	 * @param listener see {@link Listener}
	 * @param errorListener passed on to {@link Request}
	 */
	public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, Listener<T> listener,
			ErrorListener errorListener) {
		// Method 1 is Volley's POST, and the URL goes through HostSetting.resolve before Request
		// stores it.
		super(1, HostSetting.resolve(url), errorListener);

		this.responseClass = clazz;
		this.requestHeaders = headers;
		this.listener = listener;
		this.cachedHeaders = null;
	}

	@Override
	protected final Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json;
			// Only this exact Content-Type, ignoring case, selects inflation, and the inflated
			// bytes are decoded with the platform default charset.
			if ("application/gzip;charset=UTF-8".equalsIgnoreCase(response.headers.get("Content-Type"))) {
				// gzip-compressed body
				GZIPInputStream gzin = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(response.data)));
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int buflen; (buflen = gzin.read(buf)) != -1; out.write(buf, 0, buflen))
						;
					json = new String(out.toByteArray());
					out.close();
				} finally {
					gzin.close();
				}
			} else {
				// HttpHeaderParser.parseCharset takes the charset from Content-Type and falls back
				// to Volley's default when none is given.
				json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			}
			Preconditions.check();
			Preconditions.check();
			Response<T> res;
			if (cacheEnabled) {
				T parsed = JsonUtils.fromJson(json, responseClass);
				// Cache-control headers are ignored: soft TTL 1 hour, TTL 24 hours.
				long now = System.currentTimeMillis();
				Map<String, String> headers = response.headers;
				String headerValue = headers.get("Date");
				long serverDate = headerValue != null ? HttpHeaderParser.parseDateAsEpoch(headerValue) : 0L;
				String serverEtag = headers.get("ETag");

				Cache.Entry entry = new Cache.Entry();
				// The entry keeps the raw bytes as received, so in the gzip case they are still
				// compressed.
				entry.data = response.data;
				entry.etag = serverEtag;
				// For example, with now = 1,000 ms, softTtl is 3,601,000 and ttl is 86,401,000, so
				// the entry is refreshed after an hour and expires after a day.
				entry.softTtl = 3600000L + now;
				entry.ttl = now + 86400000L;
				entry.serverDate = serverDate;
				entry.responseHeaders = headers;
				res = Response.success(parsed, entry);
			} else {
				// Without cacheEnabled, the server's Cache-Control, Expires and ETag headers
				// decide the cache entry.
				res = Response.success(JsonUtils.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
			}
			return res;
		} catch (UnsupportedEncodingException e) {
			return Response.error(new VolleyError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new VolleyError(e));
		} catch (IOException e) {
			return Response.error(new VolleyError(e));
		}
	}

	@Override
	public final Map<String, String> getHeaders() throws AuthFailureError {
		// Any empty map, including one built on an earlier call, is replaced by a fresh HashMap.
		if (cachedHeaders == null || cachedHeaders.equals(Collections.emptyMap())) {
			cachedHeaders = new HashMap<String, String>();
		}
		if (acceptGzip) {
			cachedHeaders.put("Accept-Encoding", "gzip");
		}
		return cachedHeaders;
	}

	@Override
	protected final void deliverResponse(T response) {
		this.listener.onResponse(response);
	}

	@Override
	protected final Map<String, String> getParams() {
		// Volley form-encodes this map into the POST body.
		return requestHeaders;
	}
}
