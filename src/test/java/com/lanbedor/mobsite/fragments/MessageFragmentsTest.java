/*
 * Drives the supply/buy tab of MainActivity and MessageDetailActivity against a local market
 * server that each test starts and stops. It checks the supply and buy lists, the 产地 filter with
 * its empty view, and a failed pull-to-refresh. It also checks the detail screen for other users'
 * posts and for one's own. Data arrives on other threads, so each check that depends on it polls
 * with until instead of reading at once.
 */
package com.lanbedor.mobsite.fragments;

import static com.lanbedor.mobsite.AppTestSupport.findEvenHidden;
import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.R;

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

/** The supply/buy tab with its two message lists, and a message of one's own opened in detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentsTest {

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
	public void supplyBuyTabShowsSupplyListThenBuyList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View tab = main.getSupportFragmentManager().findFragmentByTag("tag_f_search").getView();
		// The tab's container holds exactly two list views, supply first and buy second. They are
		// switched by visibility, not replaced.
		ViewGroup lists = (ViewGroup) tab.findViewById(R.id.fragment_container);
		assertEquals(2, lists.getChildCount());
		View supply = lists.getChildAt(0);
		View buy = lists.getChildAt(1);

		assertTrue(until(() -> findEvenHidden(supply, "大量供应寿光番茄") != null));
		assertTrue(until(() -> findEvenHidden(buy, "求购红富士") != null));
		// a listed post's row holds no blank 已过期/已失效 line
		ListView supplyRows = (ListView) supply.findViewById(R.id.lv_msg);
		// Position 0 of the adapter is the pull header, so position 1 is the first post.
		assertEquals(View.GONE, AppTestSupport.visibility(supplyRows.getAdapter().getView(1, null, supplyRows), R.id.tv_invalid));
		assertEquals(View.VISIBLE, supply.getVisibility());
		assertEquals(View.GONE, buy.getVisibility());

		// 产地 filter: 山东省, then its 全省 entry; the Shouguang post stays listed (no empty view).
		supply.findViewById(R.id.tv_left_attr).performClick();
		// The picker the 产地 bar opens is the app's latest popup window, and its list lv_attr takes
		// the clicks.
		ListView places = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_attr);
		places.performItemClick(null, 2, 2);
		// The second click lands on the list the first one refilled, so the same ListView picks
		// the province and then its province-wide entry.
		places.performItemClick(null, 0, 0);
		// The filter's request shows a loading dialog; its closing marks that the reply has been
		// bound.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(until(() -> !loading.isShowing()));
		assertEquals("山东省", AppTestSupport.text(supply, R.id.tv_left_attr));
		assertNull(AppTestSupport.find(supply, "查看全部"));
		// 广东省 has none: the empty view with 查看全部 is laid over the rows listed before
		supply.findViewById(R.id.tv_left_attr).performClick();
		// Position 1 is the other province, again followed by its province-wide entry at position
		// 0.
		places.performItemClick(null, 1, 1);
		places.performItemClick(null, 0, 0);
		assertTrue(until(() -> AppTestSupport.find(supply, "查看全部") != null));
		View empty = supply.findViewWithTag("no_data_view_tag");
		View rows = supply.findViewById(R.id.lv_msg);
		int[] at = new int[2];
		int[] rowsAt = new int[2];
		empty.getLocationInWindow(at);
		rows.getLocationInWindow(rowsAt);
		// In window coordinates the empty view must start at or above the rows' top and end at or
		// below their bottom, so it covers the list fully.
		assertTrue(at[1] <= rowsAt[1] && at[1] + empty.getHeight() >= rowsAt[1] + rows.getHeight());
		// while the 产地 bar above it stays usable: a tap on it opens its picker again
		View place = supply.findViewById(R.id.tv_left_attr);
		place.getLocationInWindow(at);
		supply.getLocationInWindow(rowsAt);
		// Window positions are turned into coordinates local to supply: the bar's offset from
		// supply plus half its size. For example, a bar of height 40 at window y 300, in a list at
		// y 100, gives y 200 + 20 = 220.
		float x = at[0] - rowsAt[0] + place.getWidth() / 2f, y = at[1] - rowsAt[1] + place.getHeight() / 2f;
		// The touch goes through supply's own dispatch, so it reaches the bar only if the empty
		// view laid over the rows does not take it.
		supply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		supply.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		tab.findViewById(R.id.tv_buy_msg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The buy label swaps the two lists' visibility.
		assertEquals(View.GONE, supply.getVisibility());
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertNull(findEvenHidden(buy, "大量供应寿光番茄"));
	}

	@Test
	public void aPullOnTheSupplyListThatFailsPutsItsHeaderBack() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View tab = main.getSupportFragmentManager().findFragmentByTag("tag_f_search").getView();
		View supply = ((ViewGroup) tab.findViewById(R.id.fragment_container)).getChildAt(0);
		assertTrue(until(() -> findEvenHidden(supply, "大量供应寿光番茄") != null));
		ListView rows = (ListView) supply.findViewById(R.id.lv_msg);
		// The header is row 0. Its top padding shows its state: 0 while loading, negative while
		// hidden.
		View header = rows.getAdapter().getView(0, null, rows);
		// pulled down well past the header and let go while the network is gone
		System.setProperty("market.server", "http://127.0.0.1:1");
		int toasts = ShadowToast.shownToastCount();
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// 23 moves, from y 20 to 900 in steps of 40, drag far past the header's height before the
		// release.
		for (int y = 20; y <= 900; y += 40) {
			rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 900, 0));
		// Right after the release the header is fully shown, in its loading state.
		assertEquals(0, header.getPaddingTop());
		// The failure is announced by a toast; the count taken before the pull tells a new one
		// apart.
		assertTrue(until(() -> ShadowToast.shownToastCount() > toasts));
		// The server address is restored before the last check, so later requests reach the test
		// server again.
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		// the rows stay, the header hides again instead of staying in 载入中
		assertTrue(findEvenHidden(supply, "大量供应寿光番茄") != null && header.getPaddingTop() < 0);
	}

	@Test
	public void anothersSupplyMessageShowsItsPriceAndTheFavouriteBar() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
		// Type 3 with id 601 opens another user's supply post, since no own-message flag is given.
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, 601L);
		Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
		View bar = detail.findViewById(R.id.view_bottom);
		// The bottom bar is waited for until it is shown, and only then is the price read.
		assertTrue(until(bar::isShown));
		assertEquals("1.70元/斤", AppTestSupport.text(detail.getWindow().getDecorView(), R.id.tv_price));
	}

	@Test
	public void anothersPreSaleAndWantedMessagesCaptionTheirFigures() throws Exception {
		// 预售 (603) and 求购 (602), as the lists open them
		for (int type : new int[] {5, 4}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
			intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, type);
			intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, type == 5 ? 603L : 602L);
			Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
			View count = detail.findViewById(R.id.tv_count);
			// The figure ends with 斤 only once the reply is bound, so waiting on it keeps the
			// captions from being checked on an empty screen.
			assertTrue(until(() -> ((TextView) count).getText().toString().endsWith("斤")));
			// hasText on the parent checks that the caption sits in the same row as its value.
			assertTrue(AppTestSupport.hasText((View) count.getParent(), type == 5 ? "预计产量：" : "求购量："));
			assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_last).getParent(), "发布时间："));
			// Only the pre-sale detail is checked for start and end times and a view count.
			if (type == 5) {
				assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_start_time).getParent(), "开始时间："));
				assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_end_time).getParent(), "结束时间："));
				assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_times).getParent(), "浏览次数："));
			}
		}
	}

	@Test
	public void ownSupplyMessageLoadsFromSellerInfo() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, 601L);
		// With the own-message flag set, the same post 601 must still show its title, and the
		// empty-detail text must not appear.
		intent.putExtra(MessageDetailActivity.EXTRA_IS_MY_MESSAGE, true);
		Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
		View root = detail.getWindow().getDecorView();
		assertTrue(until(() -> findEvenHidden(root, "大量供应寿光番茄") != null));
		assertNull(findEvenHidden(root, "消息详情为空"));
	}
}
