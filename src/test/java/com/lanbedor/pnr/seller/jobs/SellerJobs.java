package com.lanbedor.pnr.seller.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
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

	/** Taps the picture grid's tile at that index and answers the content of the media picker it opens. */
	static View mediaPicker(Activity screen, int tile) throws Exception {
		PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView grid = (GridView) screen.findViewById(R.id.gvGoodPics);
		grid.getAdapter().getView(tile, null, grid).findViewById(R.id.cvPic).performClick();
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Adds the photo from the gallery through the grid's add tile; answers the grid's tile count. */
	static int addPicture(Activity screen, File photo) throws Exception {
		GridView grid = (GridView) screen.findViewById(R.id.gvGoodPics);
		int tile = 0;
		while (!((ImageEntity) grid.getAdapter().getItem(tile)).isAdd()) {
			tile++;
		}
		mediaPicker(screen, tile).findViewById(R.id.btn_picker_gallery).performClick();
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		return grid.getAdapter().getCount();
	}
}
