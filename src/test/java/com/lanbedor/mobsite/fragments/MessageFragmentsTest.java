package com.lanbedor.mobsite.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

import java.time.Duration;

import server.MarketServer;

/** The supply/buy tab with its two message lists, and a message of one's own opened in detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageFragmentsTest {

	private MarketServer server;

	@Before
	public void startServer() throws Exception {
		server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
	}

	@After
	public void stopServer() {
		System.clearProperty("market.server");
		server.stop();
	}

	/** Idles the main looper until the text shows somewhere under the view, or 10 s pass. */
	static boolean waitForText(View root, String text) throws InterruptedException {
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

	static boolean hasText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ListView) {
			ListAdapter adapter = ((ListView) v).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				if (adapter.getItemViewType(i) >= 0 && hasText(adapter.getView(i, null, (ViewGroup) v), text)) {
					return true;
				}
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (hasText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void supplyBuyTabShowsSupplyListThenBuyList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_search).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View tab = main.getSupportFragmentManager().findFragmentByTag("tag_f_search").getView();
		ViewGroup lists = (ViewGroup) tab.findViewById(R.id.fragment_container);
		assertEquals(2, lists.getChildCount());
		View supply = lists.getChildAt(0);
		View buy = lists.getChildAt(1);

		assertTrue(waitForText(supply, "大量供应寿光番茄"));
		assertTrue(waitForText(buy, "求购红富士"));
		assertEquals(View.VISIBLE, supply.getVisibility());
		assertEquals(View.GONE, buy.getVisibility());

		tab.findViewById(R.id.tv_buy_msg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, supply.getVisibility());
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertTrue(!hasText(buy, "大量供应寿光番茄"));
	}

	@Test
	public void ownSupplyMessageLoadsFromSellerInfo() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3);
		intent.putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, 601L);
		intent.putExtra(MessageDetailActivity.EXTRA_IS_MY_MESSAGE, true);
		Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
		View root = detail.getWindow().getDecorView();
		assertTrue(waitForText(root, "大量供应寿光番茄"));
		assertTrue(!hasText(root, "消息详情为空"));
	}
}
