package com.lanbedor.mobsite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;

import server.MarketServer;

/**
 * The start command (not a test; run with -Dtest=StartApp): starts the market replacement on
 * 127.0.0.1, launches SplashActivity with the app's Application class, lets the splash run its
 * course and prints the screen it lands on. The app's preferences are kept in
 * target/start-prefs.properties between runs, as a device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartApp {

	private static final File STATE = new File("target/start-prefs.properties");

	@Test
	public void start() throws Exception {
		MarketServer server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		Properties saved = new Properties();
		if (STATE.exists()) {
			try (FileReader in = new FileReader(STATE)) {
				saved.load(in);
			}
		}
		if (Boolean.parseBoolean(saved.getProperty("isguided"))) {
			prefs.edit().putBoolean("isguided", true).putString("skip_type", saved.getProperty("skip_type", "")).commit();
		}

		Activity splash = launch("com.lanbedor.mobsite.SplashActivity", null);
		Activity screen = splash;
		long end = System.currentTimeMillis() + 60000;
		while (screen == splash && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				screen = launch(next.getComponent().getClassName(), next);
			}
		}
		System.out.println("Screen: " + screen.getClass().getName());
		printTexts(screen.getWindow().getDecorView());

		// After the guide is shown, the user leaves it with its start button, as on a device;
		// the main screen it opens records the guide as seen for the next run.
		if (screen.getClass().getSimpleName().equals("GuideActivity")) {
			((android.support.v4.view.ViewPager) screen.findViewById(R.id.guide_pager)).setCurrentItem(2);
			shadowOf(Looper.getMainLooper()).idle();
			screen.findViewById(R.id.btn_buy_goods).performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			launch(next.getComponent().getClassName(), next);
		}
		Properties state = new Properties();
		for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
			if ("isguided".equals(e.getKey()) || "skip_type".equals(e.getKey())) {
				state.setProperty(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		STATE.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(STATE)) {
			state.store(out, "app preferences kept between runs of StartApp");
		}
		server.stop();
		System.clearProperty("market.server");
	}

	@SuppressWarnings("unchecked")
	private static Activity launch(String className, Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
