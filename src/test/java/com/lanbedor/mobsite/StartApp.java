package com.lanbedor.mobsite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Properties;

import server.MarketServer;

/**
 * The start command (not a test; run with -Dtest=StartApp): starts the market replacement on
 * 127.0.0.1, launches SplashActivity with the app's Application class, lets the splash run its
 * course and prints the screen it lands on. The preferences the start reads (isguided, skip_type)
 * are kept in target/start-prefs.properties between runs, as a device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartApp {

	private static final File STATE = new File("target/start-prefs.properties");

	@Test
	public void start() throws Exception {
		MarketServer server = AppTestSupport.startServer();
		Properties state = new Properties();
		if (STATE.exists()) {
			try (FileReader in = new FileReader(STATE)) {
				state.load(in);
			}
		}
		PrefsUtil.putBoolean("isguided", Boolean.parseBoolean(state.getProperty("isguided")));
		PrefsUtil.putString("skip_type", state.getProperty("skip_type", ""));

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

		// The user leaves the guide with its start button, as on a device; the main screen it
		// opens records the guide as seen for the next run.
		if (screen.getClass().getSimpleName().equals("GuideActivity")) {
			((android.support.v4.view.ViewPager) screen.findViewById(R.id.guide_pager)).setCurrentItem(2);
			shadowOf(Looper.getMainLooper()).idle();
			screen.findViewById(R.id.btn_buy_goods).performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			launch(next.getComponent().getClassName(), next);
		}
		state.setProperty("isguided", String.valueOf(PrefsUtil.getBoolean("isguided")));
		state.setProperty("skip_type", PrefsUtil.getString("skip_type"));
		STATE.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(STATE)) {
			state.store(out, "app preferences kept between runs of StartApp");
		}
		AppTestSupport.stopServer(server);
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
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
