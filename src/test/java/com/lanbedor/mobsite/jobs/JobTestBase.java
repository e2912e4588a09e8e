package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.MarketServer;

/**
 * What the job tests share: the market replacement on a free port, the seed's buyer (user 1)
 * signed in through the preferences the app reads, and waits that idle the main looper.
 */
public abstract class JobTestBase {

	protected MarketServer server;

	@Before
	public void startServer() throws Exception {
		server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		PrefsUtil.putString("user_id", "1");
		PrefsUtil.putString("account_name", "buyer");
	}

	@After
	public void stopServer() {
		// PrefsUtil keeps one preferences handle for the whole JVM: leave no login behind.
		PrefsUtil.putString("user_id", "");
		PrefsUtil.putString("account_name", "");
		PrefsUtil.putBoolean("login", false);
		System.clearProperty("market.server");
		server.stop();
	}

	/** Idles the main looper until the condition holds (the loopj callbacks arrive there). */
	protected static void await(String what, BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	protected static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits for the screen to start the next one and starts it from that intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent[] started = new Intent[1];
		await(expected.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), started[0].getComponent().getClassName());
		return start(expected, started[0]);
	}

	/** The first shown view under root whose text is the given text, or null. */
	protected static TextView shown(View view, String text) {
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

	/** The first view of the given type under root, or null. */
	protected static <V extends View> V find(View view, Class<V> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				V found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}
}
