package com.lanbedor.pnr.seller.jobs;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;

import org.junit.After;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.MarketServer;

/** What the seller-job tests share: the market stand-in, a signed-in seller, and waiting on the looper. */
abstract class SellerJobs {

	final MarketServer server = new MarketServer();

	/** Starts the market stand-in and signs in the seed seller with that user id. */
	void signIn(long userId) throws Exception {
		AppTestSupport.startServer(server);
		AppTestSupport.signIn(userId);
	}

	@After
	public void stop() {
		AppTestSupport.signOut();
		AppTestSupport.stopServer(server);
	}

	/** One market API call as the given user, answered in-process. */
	JSONObject call(String path, long userId, String json) {
		JSONObject body = JSON.parseObject(json);
		JSONObject token = new JSONObject();
		token.put("userId", userId);
		body.put("token", token);
		return server.answer("/mobsiteApp/" + path + ".do", body.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** Waits for the screen to start the next one and starts it from that intent. */
	static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
		return Robolectric.buildActivity(screen, AppTestSupport.started(from, screen)).setup().get();
	}

	/** Idles the main looper until the condition holds or 30 s pass; answers the condition. */
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		return AppTestSupport.until(condition);
	}

	static boolean shows(View root, String text) throws InterruptedException {
		return AppTestSupport.shows(root, text);
	}

	/** The shown view (or list row, made by the list's adapter) whose text holds the given text. */
	static View find(View v, String text) {
		return AppTestSupport.find(v, text);
	}
}
