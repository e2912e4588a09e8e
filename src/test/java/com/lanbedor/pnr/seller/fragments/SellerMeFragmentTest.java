/*
 * Checks that seller mode changes what MainActivity's Me tab shows. A MarketServer runs for each
 * test. The test edits a seed user in its store, signs that user in and sets the skip_type
 * preference before MainActivity is built. After the tab click, the main looper is drained and the
 * fragments are looked up by tag and by container id.
 */
package com.lanbedor.pnr.seller.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.logistics.UserCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.MarketServer;

/** In seller mode MainActivity's Me tab shows the seller centre instead of the buyer's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerMeFragmentTest {

	/**
	 * Started fresh for each test; the test edits its store directly.
	 */
	private MarketServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.startServer();
	}

	@After
	public void stop() {
		AppTestSupport.stopServer(server);
	}

	@Test
	public void meTabShowsTheSellerCentreInSellerMode() {
		// The vegetable seller of the seed data, signed in and authenticated (102).
		server.store.byId("users", 3).put("authResult", 102);
		AppTestSupport.signIn(3);
		// What MainActivity.goToSellGoods stores; a later start reopens the seller page.
		PrefsUtil.putString("skip_type", "sell_goods");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_me).performClick();
		// The tab click's fragment changes wait on the main looper; idling it commits them before
		// the lookups.
		shadowOf(Looper.getMainLooper()).idle();

		Fragment me = main.getSupportFragmentManager().findFragmentByTag("tag_f_me");
		Fragment sellerMe = main.getSupportFragmentManager().findFragmentByTag("tag_f_sme");
		// Both the buyer's and the seller's Me fragments exist, and only the seller's one is
		// shown.
		assertTrue(sellerMe instanceof SellerMeFragment);
		assertFalse(sellerMe.isHidden());
		assertTrue(me.isHidden());
		// The seller centre sits inside the seller Me fragment's container.
		Fragment centre = main.getSupportFragmentManager().findFragmentById(R.id.fl_seller_me_container);
		assertTrue(centre instanceof UserCenterFragment);
		assertFalse(centre.isHidden());
	}
}
