package com.lanbedor.pnr.seller.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.GoodsManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.MarketServer;

/** The fruit seller (seed user 2, shop 101) takes its goods off sale from the on-sale tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OnSaleGoodsTest {

	private MarketServer server;

	@Before
	public void setUp() throws Exception {
		server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		PrefsUtil.putString("user_id", "2");
	}

	@After
	public void tearDown() {
		PrefsUtil.putString("user_id", "");
		System.clearProperty("market.server");
		server.stop();
	}

	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Thread.sleep(50);
	}

	private static boolean waitFor(View root, String text) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (hasText(root, text)) {
				return true;
			}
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
	public void selectingAllAndUnshelvingTakesGoodsOffSale() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity activity = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		View root = activity.getWindow().getDecorView();
		assertTrue(waitFor(root, "烟台红富士苹果"));

		root.findViewById(R.id.cb_all).performClick();
		assertEquals("(3/3)", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
		root.findViewById(R.id.btn_unshelve).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_dialog_left).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end && server.store.byId("products", 1001L).getIntValue("state") != 7) {
			idle();
		}
		assertEquals(7, server.store.byId("products", 1001L).getIntValue("state"));
	}
}
