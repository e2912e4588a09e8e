/*
 * Drives GoodsManageActivity under Robolectric against a local MarketServer, whose store each test
 * seeds or edits before opening the screen and then reads back. The counter on each tab reads
 * "(selected/shown)", so most checks wait for it with until and compare it with a count worked out
 * from the seed plus the goods a test inserts. Three helpers each run one scenario for whichever
 * tab and goods state a test passes: acting on a whole first page, pulling the list again after a
 * failed pull, and asking again for a next page that failed. setUp starts the server and signs
 * user 2 in, and tearDown undoes both in reverse order.
 */
package com.lanbedor.pnr.seller.logistics;

import static com.lanbedor.mobsite.AppTestSupport.hasText;
import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.componets.ListListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MarketServer;

/** The fruit seller (seed user 2, shop 101) takes its goods off sale from the on-sale tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnSaleGoodsTest {

	/**
	 * Assigned in setUp and stopped in tearDown; tests reach its store directly to seed goods and
	 * to read states back.
	 */
	private MarketServer server;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.startServer();
		// Signs in as user 2, the fruit seller whose shop's goods every test here lists.
		AppTestSupport.signIn(2);
	}

	@After
	public void tearDown() {
		AppTestSupport.signOut();
		AppTestSupport.stopServer(server);
	}

	@Test
	public void selectingAllAndUnshelvingTakesGoodsOffSale() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity activity = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		View root = activity.getWindow().getDecorView();
		// The list loads asynchronously, so until polls for the seed's product title before any
		// control is touched; assertTrue fails the test if it never appears.
		assertTrue(until(() -> hasText(root, "烟台红富士苹果")));

		// Selecting all marks every row shown, so the counter reads (3/3): the seed has three
		// goods on sale and all three are selected.
		root.findViewById(R.id.cb_all).performClick();
		assertEquals("(3/3)", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
		// Unshelving first asks for confirmation in a dialog; its left button confirms, as the
		// state change checked below shows.
		root.findViewById(R.id.btn_unshelve).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_dialog_left).performClick();
		// The click does not wait for the result, so until polls the store until product 1001
		// reaches state 7, the state the off-sale tab lists in the tests below; the assertion
		// after it reports the actual value if the wait ran out.
		until(() -> server.store.byId("products", 1001L).getIntValue("state") == 7);
		assertEquals(7, server.store.byId("products", 1001L).getIntValue("state"));
	}

	@Test
	public void unshelvingAWholeFirstPageShowsTheGoodsLeftOnSale() throws Exception {
		// 22 more on sale: the first page holds 20 of them, the second the other 2 and the seed's 3
		for (int i = 0; i < 22; i++) {
			// Each copy of the seed's good 1001 keeps its on-sale state and only gets a new title,
			// so the seed's 3 goods plus 22 copies make 25 on sale.
			JSONObject copy = server.store.byId("products", 1001L).clone();
			copy.put("title", "新鲜草莓" + i);
			server.store.insert("products", copy);
		}
		Activity activity = Robolectric.buildActivity(GoodsManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
		View root = activity.getWindow().getDecorView();
		// Seeing a copy's title confirms that the first page shows the newest goods; the 20 in the
		// counter is the page size, with nothing selected.
		assertTrue(until(() -> hasText(root, "新鲜草莓")));
		assertEquals("(0/20)", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
		root.findViewById(R.id.cb_all).performClick();
		root.findViewById(R.id.btn_unshelve).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		// Once the 20 goods on the first page go off sale, 25 − 20 = 5 remain, so the reloaded
		// list shows the seed's apple again and the counter reads (0/5).
		assertTrue(until(() -> hasText(root, "烟台红富士苹果")));
		assertEquals("(0/5)", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
	}

	@Test
	public void shelvingAWholeFirstPageOfTheOffSaleTabShowsTheGoodsLeftThere() throws Exception {
		// 7 is the state whose goods the off-sale tab lists, which the helper's (0/20) check
		// depends on.
		actOnTheWholeFirstPage(7, R.id.rb_forsale, R.id.btn_shelve);
	}

	@Test
	public void deletingAWholeFirstPageOfTheOffSaleTabShowsTheGoodsLeftThere() throws Exception {
		actOnTheWholeFirstPage(7, R.id.rb_forsale, R.id.btn_delete);
	}

	@Test
	public void deletingAWholeFirstPageOfTheReviewTabShowsTheGoodsLeftThere() throws Exception {
		actOnTheWholeFirstPage(1, R.id.rb_review, R.id.btn_delete);
	}

	/** With 25 goods in that state, the tab's whole first page (the 20 newest) is selected and acted on: the other 5 show. */
	private void actOnTheWholeFirstPage(int state, int tab, int button) throws Exception {
		// 25 goods in the tab's state make one full page of 20 plus 5, hence the counter going
		// from (0/20) to (0/5). The seed adds none of its own to the off-sale and review tabs, as
		// their pull tests start at (0/1).
		addGoods(state, 25);
		GoodsManageActivity activity = openTab(tab);
		// Searches within the open tab's fragment view, so the counter and buttons found belong to
		// that tab.
		View tabRoot = activity.currentFragment.getView();
		TextView count = (TextView) tabRoot.findViewById(R.id.tv_count);
		// The wait is on the counter rather than a title: the copies share the seed's title, so
		// only the count shows that the page has loaded.
		assertTrue(until(() -> "(0/20)".equals(count.getText().toString())));
		tabRoot.findViewById(R.id.cb_all).performClick();
		tabRoot.findViewById(button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		assertTrue(until(() -> "(0/5)".equals(count.getText().toString())));
	}

	@Test
	public void theOnSaleTabIsPulledAgainAfterAPullThatFailed() throws Exception {
		// The seed has 3 goods on sale, so one added copy gives (0/4), and the copy added after
		// the failed pull gives (0/5).
		pullAgainAfterAFailedPull(3, R.id.rb_insale, "(0/4)", "(0/5)");
	}

	@Test
	public void theOffSaleTabIsPulledAgainAfterAPullThatFailed() throws Exception {
		// No seed goods are off sale, so the counts are 1 and then 2.
		pullAgainAfterAFailedPull(7, R.id.rb_forsale, "(0/1)", "(0/2)");
	}

	@Test
	public void theReviewTabIsPulledAgainAfterAPullThatFailed() throws Exception {
		// The review tab likewise starts from no seed goods: 1, then 2.
		pullAgainAfterAFailedPull(1, R.id.rb_review, "(0/1)", "(0/2)");
	}

	/** A good in that state is added before the tab shows and again between a pull made with the network down and the next. */
	private void pullAgainAfterAFailedPull(int state, int tab, String first, String then) throws Exception {
		// The state is set once. The first insert stores a clone, so the later insert of copy
		// itself adds a second, separate object.
		JSONObject copy = server.store.byId("products", 1001L).clone();
		copy.put("state", state);
		server.store.insert("products", copy.clone());
		GoodsManageActivity activity = openTab(tab);
		View tabRoot = activity.currentFragment.getView();
		TextView count = (TextView) tabRoot.findViewById(R.id.tv_count);
		assertTrue(until(() -> first.equals(count.getText().toString())));
		// Keeps the server address so it can be restored once the failed pull is done.
		String market = System.getProperty("market.server");
		// Points requests at port 1 on the loopback address, where no server answers, so the next
		// pull fails with the network error toast.
		System.setProperty("market.server", "http://127.0.0.1:1");
		pull(tabRoot.findViewById(R.id.xlv_goodslist));
		assertTrue(until(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
		// The address is restored, and the second good inserted, only after the failure, so the
		// count reaching the then value proves that the list was pulled again afterwards.
		System.setProperty("market.server", market);
		server.store.insert("products", copy);
		pull(tabRoot.findViewById(R.id.xlv_goodslist));
		assertTrue(until(() -> then.equals(count.getText().toString())));
	}

	@Test
	public void theOnSaleTabsNextPageThatFailedComesOnTheNextAsk() throws Exception {
		// The seed's 3 goods plus 22 copies give 25 on sale: 20 on the first page and 5 on the
		// next.
		nextPageAgainAfterItFailed(3, R.id.rb_insale, "(0/25)");
	}

	@Test
	public void theOffSaleTabsNextPageThatFailedComesOnTheNextAsk() throws Exception {
		// Only the 22 copies are off sale: 20 on the first page, then 2 more.
		nextPageAgainAfterItFailed(7, R.id.rb_forsale, "(0/22)");
	}

	@Test
	public void theReviewTabsNextPageThatFailedComesOnTheNextAsk() throws Exception {
		nextPageAgainAfterItFailed(1, R.id.rb_review, "(0/22)");
	}

	/** With 22 more goods in that state, the tab's footer asks for the next page with the network down, then again with it back. */
	private void nextPageAgainAfterItFailed(int state, int tab, String all) throws Exception {
		addGoods(state, 22);
		GoodsManageActivity activity = openTab(tab);
		TextView count = (TextView) activity.currentFragment.getView().findViewById(R.id.tv_count);
		// A full first page of 20 leaves the rest for the next page.
		assertTrue(until(() -> "(0/20)".equals(count.getText().toString())));
		String market = System.getProperty("market.server");
		// onLoadMore is called on the fragment directly, as its list footer would call it, while
		// requests go to the closed port, so that next page fails.
		System.setProperty("market.server", "http://127.0.0.1:1");
		((ListListener) activity.currentFragment).onLoadMore();
		assertTrue(until(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
		// With the address back, the second onLoadMore has to fetch the page that failed; the
		// exact total shows that no goods were skipped or doubled.
		System.setProperty("market.server", market);
		((ListListener) activity.currentFragment).onLoadMore();
		assertTrue(until(() -> all.equals(count.getText().toString())));
	}

	/** GoodsManageActivity switched to that tab (a tap on the one it opens on would load it again), once the tab's view is there. */
	private static GoodsManageActivity openTab(int tab) throws Exception {
		GoodsManageActivity activity = Robolectric.buildActivity(GoodsManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class)).setup().get();
		if (!((CompoundButton) activity.findViewById(tab)).isChecked()) {
			activity.findViewById(tab).performClick();
		}
		// until polls for the fragment's view, so callers can look up views in it without getting
		// null.
		assertTrue(until(() -> activity.currentFragment.getView() != null));
		return activity;
	}

	/** Copies of the seed's first good in that state. */
	private void addGoods(int state, int count) {
		for (int i = 0; i < count; i++) {
			// Clones the seed's good 1001 on each pass, so every insert is a separate object.
			JSONObject copy = server.store.byId("products", 1001L).clone();
			copy.put("state", state);
			server.store.insert("products", copy);
		}
	}

	/** A finger drawn down the list from its top. */
	private static void pull(View list) {
		// Three events at x 10: down at y 10, a move to y 400, and the finger lifted at y 400.
		// That is a 390-pixel downward drag, with downTime and eventTime both 0.
		for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
		}
	}
}
