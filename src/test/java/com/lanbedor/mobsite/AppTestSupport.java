package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.client.protocol.RequestProxyAuthentication;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.NoopUserTokenHandler;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.MarketServer;

/**
 * What the tests of every package share: the market stand-in the app is pointed at, a seed user
 * signed in through the preferences the app reads, waits that idle the main looper, and finding
 * a text on the screen.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** The ApiClient classes whose static client is the app's shared HTTP client (buyer side, seller side). */
	private static final Class<?>[] API_CLIENTS = { com.lanbedor.mobsite.net.ApiClient.class, com.lanbedor.pnr.seller.net.ApiClient.class };

	/** Starts the market stand-in on a free port and points the app's network code at it. */
	public static MarketServer startServer() throws Exception {
		return startServer(new MarketServer());
	}

	public static MarketServer startServer(MarketServer server) throws Exception {
		// loopj runs all of a client's requests in one HttpContext, and HttpClient 4.5 (this JVM's
		// stand-in for Android's) checks the proxy and the user token of the connection it finds
		// there, which may be another request's, just released ("Connection has been shut down");
		// no proxy or user token is used here.
		for (Class<?> apiClient : API_CLIENTS) {
			AbstractHttpClient http = (AbstractHttpClient) client(apiClient).getHttpClient();
			http.removeRequestInterceptorByClass(RequestProxyAuthentication.class);
			http.setUserTokenHandler(NoopUserTokenHandler.INSTANCE);
		}
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		return server;
	}

	/**
	 * Lets the app's requests end within this test, with those their answers start, and cancels
	 * any still left: their answers come on the main looper, which would run them in the next
	 * test, with its screens.
	 */
	public static void stopServer(MarketServer server) {
		try {
			until(() -> {
				if (running() > 0) {
					return false;
				}
				shadowOf(Looper.getMainLooper()).idle();
				return running() == 0;
			});
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (Class<?> apiClient : API_CLIENTS) {
			client(apiClient).cancelAllRequests(true);
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.clearProperty("market.server");
		server.stop();
	}

	/** How many requests the app's shared HTTP clients have taken and not ended (queued or running). */
	private static long running() {
		long running = 0;
		for (Class<?> apiClient : API_CLIENTS) {
			ThreadPoolExecutor pool = (ThreadPoolExecutor) client(apiClient).getThreadPool();
			running += pool.getTaskCount() - pool.getCompletedTaskCount();
		}
		return running;
	}

	private static AsyncHttpClient client(Class<?> apiClient) {
		try {
			Field client = apiClient.getDeclaredField("client");
			client.setAccessible(true);
			return (AsyncHttpClient) client.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Signs the seed user with that id in, as the login screen leaves it in the preferences. */
	public static void signIn(long userId) {
		PrefsUtil.putString("user_id", String.valueOf(userId));
	}

	/** PrefsUtil keeps one preferences handle for the whole JVM: leave no login behind. */
	public static void signOut() {
		PrefsUtil.putString("user_id", "");
		PrefsUtil.putString("account_name", "");
		PrefsUtil.putBoolean("login", false);
	}

	/** Idles the main looper until the condition holds or 30 s pass; answers the condition. */
	public static boolean until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		return true;
	}

	/** As {@link #until}, failing with what it waited for and the last toast when the time is up. */
	public static void await(String what, BooleanSupplier done) throws Exception {
		if (!until(done)) {
			throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Waits for the screen to start the next one, checks it is the expected one and answers the intent it built. */
	public static Intent started(Activity from, Class<? extends Activity> expected) throws Exception {
		Intent[] intent = new Intent[1];
		await(expected.getSimpleName(), () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), intent[0].getComponent().getClassName());
		return intent[0];
	}

	/** A parcelled copy of the ask, as the screen it starts gets it on a device (apart from the asker's). */
	public static Intent parcelled(Intent asked) {
		Parcel copy = Parcel.obtain();
		asked.writeToParcel(copy, 0);
		copy.setDataPosition(0);
		return Intent.CREATOR.createFromParcel(copy);
	}

	/** Taps the view that opens a choice screen, picks an option there and hands its answer back. */
	public static void choose(Activity host, int opener, Class<? extends Activity> screen, int option, int ok) {
		host.findViewById(opener).performClick();
		Intent asked = shadowOf(host).peekNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), asked.getComponent().getClassName());
		Activity chooser = Robolectric.buildActivity(screen, asked).setup().get();
		chooser.findViewById(option).performClick();
		chooser.findViewById(ok).performClick();
		shadowOf(host).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	/** Waits until the text shows under root (see {@link #find(View, String)}). */
	public static boolean shows(View root, String text) throws InterruptedException {
		return until(() -> find(root, text) != null);
	}

	/** Whether the view is shown and the text is under it (see {@link #find(View, String)}). */
	public static boolean hasText(View root, String text) {
		return root.isShown() && find(root, text) != null;
	}

	/** The visible view (or list row, made by the list's adapter) whose text holds the given text, or null. */
	public static View find(View v, String text) {
		return find(v, text, true);
	}

	/** As {@link #find(View, String)}, but also through views that are hidden or gone. */
	public static View findEvenHidden(View v, String text) {
		return find(v, text, false);
	}

	private static View find(View v, String text, boolean visibleOnly) {
		if (visibleOnly && v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return v;
		}
		if (v instanceof ListView) {
			ListAdapter adapter = ((ListView) v).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				if (adapter.getItemViewType(i) >= 0) {
					View row = adapter.getView(i, null, (ViewGroup) v);
					if (find(row, text, visibleOnly) != null) {
						return row;
					}
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text, visibleOnly);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first shown text view under root whose text is the given text, or null. */
	public static TextView shown(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = shown(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the text view with that id under the row. */
	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The text standing just before the view in its row, or null when it stands first. */
	public static String captionBefore(View view) {
		ViewGroup row = (ViewGroup) view.getParent();
		View before = row.getChildAt(row.indexOfChild(view) - 1);
		return before instanceof TextView ? ((TextView) before).getText().toString() : null;
	}

	public static int visibility(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	/** Posts the JSON to the server's HTTP API as the given user (null: no one signed in); answers the reply. */
	public static JSONObject post(MarketServer server, String path, Long userId, String json) throws Exception {
		JSONObject body = JSON.parseObject(json);
		JSONObject token = new JSONObject();
		token.put("userId", userId);
		body.put("token", token);
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			in.transferTo(bytes);
		}
		return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
	}
}
