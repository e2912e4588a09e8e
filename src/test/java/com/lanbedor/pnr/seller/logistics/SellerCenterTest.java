package com.lanbedor.pnr.seller.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.MarketServer;

/** The Me tab in seller mode: the seller centre with its header filled from user/getUserIntroduction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerCenterTest {

	private MarketServer server;

	@Before
	public void setUp() throws Exception {
		server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void tearDown() {
		PrefsUtil.putString("skip_type", "");
		PrefsUtil.putString("user_id", "");
		PrefsUtil.putString("account_name", "");
		System.clearProperty("market.server");
		server.stop();
	}

	private static boolean waitFor(View root, String text) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			if (hasText(root, text)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	private static boolean hasText(View v, String text) {
		return v.isShown() && contains(v, text);
	}

	/** Also looks through the rows a list's adapter makes, which need not be laid out. */
	private static boolean contains(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ListView) {
			ListAdapter adapter = ((ListView) v).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				if (adapter.getItemViewType(i) >= 0 && contains(adapter.getView(i, null, (ViewGroup) v), text)) {
					return true;
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (contains(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void sellerModeShowsOwnShopAndOrderMenu() throws Exception {
		// A first launch after choosing seller mode: nothing kept from earlier runs.
		BaseApplication.currentTabIndex = 0;
		PrefsUtil.putBoolean("isguided", false);
		PrefsUtil.putString("skip_type", "sell_goods");
		PrefsUtil.putString("user_id", "2");
		PrefsUtil.putString("account_name", "fruitseller");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = main.getWindow().getDecorView();
		assertTrue(waitFor(root, "鲜果批发行"));
		assertTrue(hasText(root, "订单管理"));
		// the seed's shop owner has passed authentication
		assertEquals("102", PrefsUtil.getString("authState"));
		// the shop's order sums (none yet) fill the order counters
		assertTrue(waitFor(main.findViewById(R.id.tv_notpaid_num), "0"));
	}
}
