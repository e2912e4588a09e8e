package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.MarketServer;

/**
 * The start: the splash waits for the region tables, opens the guide on the first run and the
 * main screen after; the main screen shows one tab page per tab. Screens are named by class name
 * so this test builds while they are still out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StartPathTest {

	private MarketServer server;

	@Before
	public void startServer() throws Exception {
		server = AppTestSupport.startServer();
		// PrefsUtil keeps the store of the first application made in this JVM: start as a first run.
		PrefsUtil.putBoolean("isguided", false);
		PrefsUtil.putString("skip_type", "");
	}

	@After
	public void stopServer() {
		AppTestSupport.stopServer(server);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(String screen, Intent intent) throws Exception {
		Class<T> cls = (Class<T>) Class.forName("com.lanbedor.mobsite." + screen);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the splash until it starts the next screen (the region seed loads on other threads). */
	private static Intent runSplash() throws Exception {
		// Started screens are recorded app-wide: drop those started before the splash.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		Activity splash = start("SplashActivity", null);
		Intent next = null;
		long end = System.currentTimeMillis() + 30000;
		while (next == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("splash never left", next);
		assertTrue(splash.isFinishing());
		return next;
	}

	@Test
	public void firstRunGoesThroughGuideToMainTabsThenNextRunToMain() throws Exception {
		Intent next = runSplash();
		assertEquals("com.lanbedor.mobsite.GuideActivity", next.getComponent().getClassName());

		Activity guide = start("GuideActivity", next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.btn_buy_goods).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals("com.lanbedor.mobsite.MainActivity", next.getComponent().getClassName());

		FragmentActivity main = start("MainActivity", next);
		int[] tabs = { R.id.tab_btn_index, R.id.tab_btn_search, R.id.tab_btn_msg, R.id.tab_btn_cart, R.id.tab_btn_me };
		String[] tags = { "tag_f_home", "tag_f_search", "tag_f_msg", "tag_f_cart", "tag_f_me" };
		String[] pages = { "HomeFragment", "SupplyBuyMsgFragment", "PostFragment", "PreSaleFragment", "MeFragment" };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			for (int j = 0; j < tags.length; j++) {
				Fragment f = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
				assertEquals(pages[j], f.getClass().getSimpleName());
				assertEquals("tab " + i + " shows " + tags[j], i == j, !f.isHidden());
			}
		}

		// The Me page's swap switches tab 4 to the seller Me page.
		main.findViewById(R.id.tv_swap).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment seller = main.getSupportFragmentManager().findFragmentByTag("tag_f_sme");
		assertEquals("SellerMeFragment", seller.getClass().getSimpleName());
		assertTrue(!seller.isHidden() && main.getSupportFragmentManager().findFragmentByTag("tag_f_me").isHidden());

		next = runSplash();
		assertEquals("com.lanbedor.mobsite.MainActivity", next.getComponent().getClassName());
	}
}
