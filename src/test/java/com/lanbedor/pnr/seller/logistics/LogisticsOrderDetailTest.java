package com.lanbedor.pnr.seller.logistics;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.LogisticsOrderDetailActivity;
import com.lanbedor.pnr.seller.MyLogisticsOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.MarketServer;

/** The carrier (seed user 4, shop 103) finds and handles a freight order a buyer placed with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogisticsOrderDetailTest {

	private MarketServer server;
	private long orderId;

	@Before
	public void setUp() throws Exception {
		server = new MarketServer();
		server.start(0);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		JSONObject placed = post("/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L,
				"{\"order\":{\"logisticsShopId\":103,\"shipperName\":\"王采购\",\"shipperPhone\":\"13800000001\","
						+ "\"consigneeName\":\"李收\",\"consigneePhone\":\"13900000009\",\"carriageFee\":\"12000\","
						+ "\"payType\":1},\"losOrderItems\":[]}");
		assertEquals(200, placed.getIntValue("code"));
		orderId = placed.getLongValue("id");
		PrefsUtil.putString("user_id", "4");
	}

	@After
	public void tearDown() {
		PrefsUtil.putString("user_id", "");
		System.clearProperty("market.server");
		server.stop();
	}

	private JSONObject post(String path, Long userId, String json) throws Exception {
		JSONObject body = JSON.parseObject(json);
		JSONObject token = new JSONObject();
		token.put("userId", userId);
		body.put("token", token);
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			in.transferTo(bytes);
		}
		return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
	}

	/** Opens the detail screen with the intent LogisticsOrderListFragment.onItemClick builds. */
	private Activity openDetail() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsOrderDetailActivity.class);
		intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, orderId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return Robolectric.buildActivity(LogisticsOrderDetailActivity.class, intent).setup().get();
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
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
			return true;
		}
		if (v instanceof ListView && v.isShown()) {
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
	public void carrierOrderListShowsThePlacedOrder() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLogisticsOrderActivity.class);
		Activity list = Robolectric.buildActivity(MyLogisticsOrderActivity.class, intent).setup().get();
		assertTrue(waitFor(list.getWindow().getDecorView(), "运单号:L" + orderId));
	}

	@Test
	public void newOrderShowsWaitingForVehicleWithItsActions() throws Exception {
		View root = openDetail().getWindow().getDecorView();
		assertTrue(waitFor(root, "状态:待派车"));
		assertEquals("L" + orderId, ((TextView) root.findViewById(R.id.tv_id)).getText().toString());
		assertEquals("拒绝接单", ((TextView) root.findViewById(R.id.btn_action1)).getText().toString());
		assertEquals("立即派车", ((TextView) root.findViewById(R.id.btn_action2)).getText().toString());
	}

	@Test
	public void refusingTheOrderCancelsItOnTheServer() throws Exception {
		View root = openDetail().getWindow().getDecorView();
		assertTrue(waitFor(root, "状态:待派车"));
		root.findViewById(R.id.btn_action1).performClick();
		CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
		dialog.getPositiveButton().performClick();
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end
				&& server.store.byId("logisticsOrders", orderId).getIntValue("status") != 60) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(50);
		}
		assertEquals(60, server.store.byId("logisticsOrders", orderId).getIntValue("status"));
	}
}
