// Stands in for the market API server (/mobsiteApp/**/*.do) and the pay gateway (/mobile/gateway.do),
// neither of which can be had: a small working replacement on 127.0.0.1 with in-memory state seeded
// from stubs/server/seed.json. Each answer is computed from the request and the state.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MarketServer {

	/** One endpoint: reads the call, answers a JSON object (code and msg are added when absent). */
	public interface Api {
		JSONObject handle(Call call);
	}

	final Map<String, Api> routes = new HashMap<String, Api>();
	public final Store store;
	private HttpServer http;

	public MarketServer() {
		this(Store.seeded());
	}

	public MarketServer(Store store) {
		this.store = store;
		UserApi.register(this);
		CommonApi.register(this);
		GoodsApi.register(this);
		CartApi.register(this);
		ConsigneeApi.register(this);
		OrderApi.register(this);
		ShopApi.register(this);
		SupplyApi.register(this);
		SellerApi.register(this);
		LogisticsApi.register(this);
		AgentApi.register(this);
	}

	void on(String path, Api api) {
		routes.put("/mobsiteApp/" + path + ".do", api);
	}

	/** Starts on 127.0.0.1 at the given port (0 = a free port) and returns the port. */
	public int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
		store.baseUrl = "http://127.0.0.1:" + port();
		return port();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		byte[] out;
		String type = "application/json;charset=utf-8";
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			if (path.startsWith("/upload/") && store.files.containsKey(path)) {
				out = store.files.get(path);
				type = path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
			} else if (path.startsWith("/video/upload/") && store.files.containsKey(path.substring(6))) {
				// a goods video's videoUrl: the player fetches the address of the uploaded file to play
				out = (store.baseUrl + path.substring(6)).getBytes(StandardCharsets.UTF_8);
				type = "text/plain;charset=utf-8";
			} else if (path.startsWith("/images2w/") || path.startsWith("/img/")) {
				out = CommonApi.picture(store, path);
				type = "image/png";
			} else if (path.equals("/mobile/gateway.do")) {
				Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
				form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
				String cookie = ex.getRequestHeaders().getFirst("Cookie");
				if (cookie != null && cookie.startsWith("mlt=")) {
					// the pay SDK names its user only by the login token, sent as this cookie
					form.put("mlt", cookie.split(";")[0].substring(4));
				}
				out = JSON.toJSONString(PayGateway.handle(store, form)).getBytes(StandardCharsets.UTF_8);
			} else if ((out = CommonApi.bannerPage(store, path)) != null) {
				type = "text/html;charset=utf-8";
			} else {
				out = JSON.toJSONString(answer(path, body), SerializerFeature.DisableCircularReferenceDetect)
						.getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			JSONObject err = new JSONObject();
			err.put("code", 500);
			err.put("msg", "服务器错误");
			out = err.toJSONString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** Answers one market API call; public so tests and the start command can call it in-process too. */
	public JSONObject answer(String path, byte[] body) {
		Api api = routes.get(path);
		if (api == null) {
			return Call.error(404, "接口不存在: " + path);
		}
		Call call = new Call(store, path, body);
		JSONObject resp;
		synchronized (store) {
			try {
				resp = api.handle(call);
			} catch (Call.ApiError e) {
				return Call.error(e.code, e.getMessage());
			}
		}
		if (!resp.containsKey("code")) {
			resp.put("code", 200);
		}
		if (!resp.containsKey("msg")) {
			resp.put("msg", "操作成功");
		}
		return resp;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bo.write(buf, 0, n);
		}
		return bo.toByteArray();
	}

	static Map<String, String> parseForm(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null || s.isEmpty() || s.startsWith("{")) {
			return m;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			try {
				if (i > 0) {
					m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return m;
	}

	/** Starts the server (port from the first argument, default 0 = free) and prints its port. */
	public static void main(String[] args) throws IOException {
		MarketServer server = new MarketServer();
		int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("market server on http://127.0.0.1:" + port);
	}
}
