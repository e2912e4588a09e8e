/*
 * Opens MainActivity under Robolectric for a signed-in seed user with seller mode chosen in
 * preferences. It checks the seller centre's header and counters on the Me tab against the local
 * MarketServer's store. setUp only starts the server; each test sets its preferences and signs in
 * before building the activity. tearDown clears the seller mode, signs out and stops the server.
 */
package com.lanbedor.pnr.seller.logistics;

import static com.lanbedor.mobsite.AppTestSupport.hasText;
import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageCenterActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.MarketServer;

/** The Me tab in seller mode: the seller centre with its header filled from user/getUserIntroduction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerCenterTest {

	private MarketServer server;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.startServer();
	}

	@After
	public void tearDown() {
		// Undoes the skip_type each test sets.
		PrefsUtil.putString("skip_type", "");
		AppTestSupport.signOut();
		AppTestSupport.stopServer(server);
	}

	@Test
	public void sellerModeShowsOwnShopAndOrderMenu() throws Exception {
		// A first launch after choosing seller mode: nothing kept from earlier runs.
		BaseApplication.currentTabIndex = 0;
		PrefsUtil.putBoolean("isguided", false);
		PrefsUtil.putString("skip_type", "sell_goods");
		AppTestSupport.signIn(2);
		PrefsUtil.putString("account_name", "fruitseller");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = main.getWindow().getDecorView();
		// The shop name arrives from the server asynchronously, so until polls for it before the
		// immediate checks that follow.
		assertTrue(until(() -> hasText(root, "鲜果批发行")));
		assertTrue(hasText(root, "订单管理"));
		// the seed's shop owner has passed authentication
		assertEquals("102", PrefsUtil.getString("authState"));
		// the shop's order sums (none yet) fill the order counters
		assertTrue(until(() -> hasText(main.findViewById(R.id.tv_notpaid_num), "0")));
		// Counters and captions are parallel arrays matched by index; each caption also serves as
		// the failure message naming the counter that lacked it.
		int[] counters = { R.id.ll_not_paid, R.id.ll_in_prepare, R.id.ll_not_delivery, R.id.ll_not_picked };
		String[] captions = { "待付款", "备货中", "待收货", "待提货" };
		for (int i = 0; i < counters.length; i++) {
			assertTrue(captions[i], hasText(main.findViewById(counters[i]), captions[i]));
		}
		// the header's message icon shows and opens the message centre
		View msg = main.findViewById(R.id.btn_msg);
		// The wait requires both isShown and a non-zero height, so the icon is laid out and
		// visible before it is clicked.
		assertTrue(until(() -> msg.isShown() && msg.getHeight() > 0));
		msg.performClick();
		AppTestSupport.started(main, MessageCenterActivity.class);
	}

	@Test
	public void carrierModeCaptionsItsLineAndVehicleCounters() throws Exception {
		PrefsUtil.putString("skip_type", "sell_goods");
		AppTestSupport.signIn(4);
		// another carrier's line and vehicle are not counted as this one's
		server.store.insert("lines", new JSONObject().fluentPut("shopId", 999L));
		server.store.insert("vehicles", new JSONObject().fluentPut("shopId", 999L));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_me).performClick();
		View counters = main.findViewById(R.id.ll_logistics_status);
		// Polls until a 2 appears in the counter block, which only the line count supplies, then
		// checks each count exactly.
		assertTrue(until(() -> hasText(counters, "2")));
		assertTrue(hasText(counters, "运输线路"));
		assertTrue(hasText(counters, "车辆"));
		assertEquals("2", ((TextView) main.findViewById(R.id.tv_lines_num)).getText().toString());
		assertEquals("1", ((TextView) main.findViewById(R.id.tv_vehicle_num)).getText().toString());
	}
}
