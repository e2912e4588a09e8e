package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
		server = AppTestSupport.startServer();
		AppTestSupport.signIn(1);
		PrefsUtil.putString("account_name", "buyer");
	}

	@After
	public void stopServer() {
		AppTestSupport.signOut();
		AppTestSupport.stopServer(server);
	}

	/** Idles the main looper until the condition holds (the loopj callbacks arrive there). */
	protected static void await(String what, BooleanSupplier done) throws Exception {
		AppTestSupport.await(what, done);
	}

	protected static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits for the screen to start the next one and starts it from that intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		return start(expected, AppTestSupport.started(from, expected));
	}

	/** Starts the picker the host asked a result of, from a parcelled copy of the ask as on a device (the ask stays pending for {@link #returnTo}). */
	protected static <T extends Activity> T picker(Activity host, Class<T> screen) {
		Intent asked = shadowOf(host).peekNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), asked.getComponent().getClassName());
		return start(screen, AppTestSupport.parcelled(asked));
	}

	/** Hands the finished picker's result back to the host. */
	protected static void returnTo(Activity host, Activity picker) {
		Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The first shown view under root whose text is the given text, or null. */
	protected static TextView shown(View view, String text) {
		return AppTestSupport.shown(view, text);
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
