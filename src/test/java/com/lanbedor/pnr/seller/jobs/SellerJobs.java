package com.lanbedor.pnr.seller.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.MarketServer;

/** What the seller-job tests share: the market stand-in, a signed-in seller, and waiting on the looper. */
abstract class SellerJobs {

	final MarketServer server = new MarketServer();

	/** Starts the market stand-in and signs in the seed seller with that user id. */
	void signIn(long userId) throws Exception {
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		PrefsUtil.putString("user_id", String.valueOf(userId));
	}

	@After
	public void stop() {
		PrefsUtil.putString("user_id", "");
		System.clearProperty("market.server");
		server.stop();
	}

	/** One market API call as the given user, answered in-process. */
	JSONObject call(String path, long userId, String json) {
		JSONObject body = JSON.parseObject(json);
		JSONObject token = new JSONObject();
		token.put("userId", userId);
		body.put("token", token);
		return server.answer("/mobsiteApp/" + path + ".do", body.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** Idles the main looper until the condition holds or 10 s pass; answers the condition. */
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	static boolean shows(View root, String text) throws InterruptedException {
		return until(() -> find(root, text) != null);
	}

	/** The shown view (or list row, made by the list's adapter) whose text holds the given text. */
	static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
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
					if (find(row, text) != null) {
						return row;
					}
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
