package com.lanbedor.mobsite.fragments;

import static com.lanbedor.mobsite.AppTestSupport.findEvenHidden;
import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShoppingServiceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.MarketServer;

/** The agent-purchase shop list: its first page comes from the server into the list's rows, with each shop's services, areas and categories captioned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AgentShopListTest {

	private MarketServer server;

	@Before
	public void startServer() throws Exception {
		server = AppTestSupport.startServer();
	}

	@After
	public void stopServer() {
		AppTestSupport.stopServer(server);
	}

	@Test
	public void firstPageOfAgentShopsIsListed() throws Exception {
		// As the market picker starts it: the shops of the chosen market.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingServiceListActivity.class);
		intent.putExtra(ShoppingServiceListActivity.MARKET_ID_KEY, 3L);
		Activity list = Robolectric.buildActivity(ShoppingServiceListActivity.class, intent).setup().get();
		assertTrue(until(() -> findEvenHidden(list.getWindow().getDecorView(), "新发地代购服务站") != null));
		// the services the shop opened with, as the row names them
		assertNotNull(findEvenHidden(list.getWindow().getDecorView(), "代验收、代发货、代买货"));
		// each beside its caption
		for (String caption : new String[] { "代购服务：", "代购区域：", "代购品类：" }) {
			assertNotNull(caption, findEvenHidden(list.getWindow().getDecorView(), caption));
		}
		// the list shows no search: its box and button lie in the bar the fragment hides
		assertFalse(list.findViewById(R.id.search_key).isShown());
		// its filter page (as the header's filter icon opens it): each caption above its value
		((ShoppingServiceListActivity) list).onHeaderRightClicked();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup filter = (ViewGroup) list.findViewById(R.id.tv_category).getParent();
		assertEquals(filter.indexOfChild(list.findViewById(R.id.view_category)) + 1, filter.indexOfChild(list.findViewById(R.id.tv_category)));
		assertEquals(filter.indexOfChild(list.findViewById(R.id.view_area)) + 1, filter.indexOfChild(list.findViewById(R.id.tv_area)));
	}
}
