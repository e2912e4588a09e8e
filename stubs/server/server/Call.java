// Part of the market API stand-in (see MarketServer): one request as the app posts it (JSON with a
// "token" object carrying userId, marketId...), with helpers that read its fields and answer.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Call {

	/** An answer with a code other than 200; its message is what the app shows. */
	static final class ApiError extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		ApiError(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	final Store store;
	final String path;
	final JSONObject req;
	final byte[] raw;

	Call(Store store, String path, byte[] body) {
		this.store = store;
		this.path = path;
		this.raw = body;
		JSONObject parsed = null;
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (text.startsWith("{")) {
			parsed = JSON.parseObject(text);
		}
		this.req = parsed == null ? new JSONObject() : parsed;
	}

	static JSONObject error(int code, String msg) {
		JSONObject o = new JSONObject();
		o.put("code", code);
		o.put("msg", msg);
		return o;
	}

	static ApiError fail(String msg) {
		return new ApiError(300, msg);
	}

	JSONObject token() {
		JSONObject t = req.getJSONObject("token");
		return t == null ? new JSONObject() : t;
	}

	/** The caller's user id from the token, or null. */
	Long userIdOrNull() {
		Long id = token().getLong("userId");
		return id != null && store.byId("users", id) != null ? id : null;
	}

	/** The logged-in user; a call without one answers 600 (the app then logs out and opens login). */
	JSONObject user() {
		Long id = userIdOrNull();
		if (id == null) {
			throw new ApiError(600, "登录已失效，请重新登录");
		}
		return store.byId("users", id);
	}

	long userId() {
		return user().getLongValue("id");
	}

	Long marketId() {
		return token().getLong("marketId");
	}

	String str(String key) {
		return req.getString(key);
	}

	Long lng(String key) {
		return req.getLong(key);
	}

	Integer integer(String key) {
		return req.getInteger(key);
	}

	JSONObject obj(String key) {
		JSONObject o = req.getJSONObject(key);
		return o == null ? new JSONObject() : o;
	}

	JSONArray arr(String key) {
		JSONArray a = req.getJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	/** A required id field; a call without it answers 400. */
	long need(String key) {
		Long v = req.getLong(key);
		if (v == null) {
			throw new ApiError(400, "缺少参数" + key);
		}
		return v;
	}

	/** Reads a list of ids sent as a JSON array or a comma separated string. */
	List<Long> ids(String key) {
		List<Long> out = new ArrayList<Long>();
		Object v = req.get(key);
		if (v instanceof JSONArray) {
			for (Object o : (JSONArray) v) {
				out.add(Long.valueOf(String.valueOf(o)));
			}
		} else if (v != null) {
			for (String s : String.valueOf(v).split(",")) {
				if (!s.trim().isEmpty()) {
					out.add(Long.valueOf(s.trim()));
				}
			}
		}
		return out;
	}

	int pageNum() {
		Integer p = req.getInteger("pageNum");
		return p == null || p < 1 ? 1 : p;
	}

	int pageSize() {
		Integer s = req.getInteger("pageSize");
		return s == null || s < 1 ? 10 : s;
	}

	/** Puts the requested page of items under key, with maxPageNum, into a fresh answer. */
	JSONObject page(String key, List<?> items) {
		JSONObject o = new JSONObject();
		int size = pageSize();
		int from = Math.min((pageNum() - 1) * size, items.size());
		o.put(key, new JSONArray(new ArrayList<Object>(items.subList(from, Math.min(from + size, items.size())))));
		o.put("maxPageNum", Math.max(1, (items.size() + size - 1) / size));
		o.put("totalCount", items.size());
		return o;
	}

	static JSONObject ok() {
		return new JSONObject();
	}

	static JSONObject ok(String key, Object value) {
		JSONObject o = new JSONObject();
		o.put(key, value);
		return o;
	}
}
