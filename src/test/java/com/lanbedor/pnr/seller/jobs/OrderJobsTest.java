package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.ConfirmSendStockActivity;
import com.lanbedor.pnr.seller.ConfirmShezhangActivity;
import com.lanbedor.pnr.seller.ModifyOrderMoneyActivity;
import com.lanbedor.pnr.seller.OrderManageActivity;
import com.lanbedor.pnr.seller.OrderSearchActivity;
import com.lanbedor.pnr.seller.RefundActivity;
import com.lanbedor.pnr.seller.RefundReasonActivity;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;
import com.lanbedor.pnr.seller.logistics.SellerOrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vegetable seller (user 3, shop 102) handles an order the buyer (user 1) placed with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(3);
	}

	/** The buyer orders 30 cucumbers (product 1005), paying the seller directly (20), for the seed's consignee. */
	private JSONObject buyerOrder(int deliveryType) {
		JSONObject r = call("order/submitOrderNew", 1, "{\"payType\":20,\"deliveryType\":" + deliveryType
				+ ",\"consigneeInfo\":{\"name\":\"王采购\",\"mobile\":\"13800000001\"},\"orderShopInfos\":[{\"id\":102,\"orderItems\":[{\"productId\":1005,\"amount\":30,\"sku\":\"[]\"}]}]}");
		return server.store.byId("orders", r.getJSONArray("orderInfos").getJSONObject(0).getLongValue("orderId"));
	}

	/** The order manager as the seller centre's order counter opens it, the row of the order shown. */
	private View orderRow(Activity[] screen, String orderType, long orderId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManageActivity.class);
		intent.putExtra("ek_ordertype", orderType);
		screen[0] = Robolectric.buildActivity(OrderManageActivity.class, intent).setup().get();
		View root = screen[0].getWindow().getDecorView();
		assertTrue(shows(root, "订单号：" + orderId));
		return find(root, "订单号：" + orderId);
	}

	/** The order's detail as the order list opens a row. */
	private static Activity detail(JSONObject order) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerOrderDetailActivity.class);
		return Robolectric.buildActivity(SellerOrderDetailActivity.class, intent.putExtra("ek_orderid", order.getLongValue("id"))).setup().get();
	}

	@Test
	public void aConfirmedPaymentGoesOnToStockingAndShipping() throws Exception {
		JSONObject order = buyerOrder(20);
		View row = orderRow(new Activity[1], "10", order.getLongValue("id"));
		assertEquals("buyer", ((TextView) row.findViewById(R.id.tv_buyername)).getText().toString());
		row.findViewById(R.id.btn_orderop_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 30));

		// The stocking tab now offers shipping.
		Activity[] list = new Activity[1];
		row = orderRow(list, "30", order.getLongValue("id"));
		row.findViewById(R.id.btn_orderop_right).performClick();
		Activity ship = next(list[0], ConfirmSendStockActivity.class);
		// a goods order is shipped without a weight: its box stays hidden
		assertFalse(ship.findViewById(R.id.et_weight).isShown());
		((EditText) ship.findViewById(R.id.et_drivername)).setText("钱师傅");
		((EditText) ship.findViewById(R.id.et_drivertel)).setText("13900000001");
		ship.findViewById(R.id.btn_confirm_send).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 45));
		assertTrue(until(() -> order.getJSONArray("sellerShipInfoList") != null
				&& "钱师傅".equals(order.getJSONArray("sellerShipInfoList").getJSONObject(0).getString("driverName"))));
	}

	@Test
	public void stockReadyLetsTheBuyerPickUp() throws Exception {
		JSONObject order = buyerOrder(10);
		order.put("orderState", 30);
		// the day, slot (2: 6:00-12:00) and remark the buyer's confirm screen sent
		order.put("pickDate", "2026-12-20");
		order.put("pickupTimeType", 2);
		order.put("orderDescription", "请装箱");
		View row = orderRow(new Activity[1], "30", order.getLongValue("id"));
		row.findViewById(R.id.btn_orderop_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 40));
		// the detail of the order waiting for pick-up shows its verification code
		Activity detail = detail(order);
		TextView code = (TextView) detail.findViewById(R.id.tv_verify_code_value);
		assertTrue(until(() -> code.getText().toString().equals(order.getString("pickUpVerifyCode"))));
		// with the pick-up window the buyer chose and the buyer's message
		assertEquals("2026-12-20 06:00:00 至 12:00:00", ((TextView) detail.findViewById(R.id.tv_time_value)).getText().toString());
		assertEquals("请装箱", ((TextView) detail.findViewById(R.id.tv_message_value)).getText().toString());
		// its rows name the pick-up, not a delivery
		assertEquals("提货人", AppTestSupport.text(detail.getWindow().getDecorView(), R.id.tv_contactname_text));
		assertEquals("提货地址", AppTestSupport.text(detail.getWindow().getDecorView(), R.id.tv_customer_location_text));
		// and its goods amount and the buyer's mobile say what they are
		assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_goodsfee_value).getParent(), "商品金额"));
		assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_customer_tel_value).getParent(), "手机号"));
	}

	@Test
	public void searchFindsTheOrdersOfTheBuyersMobileAndOfTheGoodsName() throws Exception {
		JSONObject order = buyerOrder(20);
		Activity[] list = new Activity[1];
		orderRow(list, "10", order.getLongValue("id"));
		list[0].findViewById(R.id.tv_haderbar_right).performClick();
		Activity search = next(list[0], OrderSearchActivity.class);
		((EditText) search.findViewById(R.id.et_search_input)).setText("13800000001");
		search.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(shows(search.getWindow().getDecorView(), "订单号：" + order.getLongValue("id")));
		// a field name of the order's goods finds nothing; their name finds the order
		((EditText) search.findViewById(R.id.et_search_input)).setText("price");
		search.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(shows(search.getWindow().getDecorView(), "亲~没有搜索到相关订单哦~"));
		((EditText) search.findViewById(R.id.et_search_input)).setText("黄瓜");
		search.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(shows(search.getWindow().getDecorView(), "订单号：" + order.getLongValue("id")));
	}

	@Test
	public void aSpotOrderPaidOfflineIsSettledWhenTheSellerConfirmsTheMoney() throws Exception {
		// as the buyer's face-to-face trade screen submits it: no consignee, the buyer takes the goods there
		JSONObject r = call("order/submitSpotOrder", 1, "{\"payType\":20,\"orderShopInfos\":[{\"id\":102,\"orderItems\":[{\"productId\":1005,\"amount\":30,\"sku\":\"[]\"}]}]}");
		JSONObject order = server.store.byId("orders", r.getJSONArray("orderInfos").getJSONObject(0).getLongValue("orderId"));
		Activity detail = detail(order);
		assertTrue(shows(detail.getWindow().getDecorView(), "确认收款"));
		assertEquals("王采购", ((TextView) detail.findViewById(R.id.tv_contactname_value)).getText().toString());
		detail.findViewById(R.id.btn_op_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 50));

		// In the list, after the money of another order was confirmed there, a spot order is settled too.
		JSONObject other = buyerOrder(20), spot = buyerOrder(30);
		Activity[] list = new Activity[1];
		orderRow(list, "10", other.getLongValue("id")).findViewById(R.id.btn_orderop_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> other.getIntValue("orderState") == 30));
		View root = list[0].getWindow().getDecorView();
		assertTrue(until(() -> find(root, "订单号：" + other.getLongValue("id")) == null));
		Thread.sleep(1600); // the list takes one tap per 1.5 s
		find(root, "订单号：" + spot.getLongValue("id")).findViewById(R.id.btn_orderop_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> spot.getIntValue("orderState") == 50));
	}

	@Test
	public void aModifiedPriceIsStoredAsEntered() throws Exception {
		JSONObject order = buyerOrder(20);
		Activity[] list = new Activity[1];
		orderRow(list, "10", order.getLongValue("id")).findViewById(R.id.btn_orderop_right).performClick();
		Activity modify = next(list[0], ModifyOrderMoneyActivity.class);
		// each amount stands after its caption
		TextView postage = (TextView) modify.findViewById(R.id.tv_beforepostmoney);
		assertEquals("原运费：", ((TextView) ((ViewGroup) postage.getParent()).getChildAt(0)).getText().toString());
		((EditText) modify.findViewById(R.id.et_goodsmoney)).setText("80");
		((EditText) modify.findViewById(R.id.et_postmoney)).setText("5");
		modify.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(until(() -> order.getLongValue("realPayAmount") == 8500));
		assertEquals(500, order.getLongValue("postage"));
		Activity detail = detail(order);
		assertTrue(until(() -> "80.00元".equals(((TextView) detail.findViewById(R.id.tv_goodsfee_value)).getText().toString())));
		// a delivery order before pick-up has no 提货时间 or 核销码 to show
		assertEquals(View.GONE, AppTestSupport.visibility(detail.getWindow().getDecorView(), R.id.tv_time_text));
		assertEquals(View.GONE, AppTestSupport.visibility(detail.getWindow().getDecorView(), R.id.ll_verify_code));
	}

	@Test
	public void anOrderCounterOpensItsFilteredList() throws Exception {
		JSONObject order = buyerOrder(20);
		order.put("orderState", 45);
		server.store.byId("users", 3).put("authResult", 102);
		PrefsUtil.putString("skip_type", "sell_goods");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_btn_me).performClick();
		View counter = main.findViewById(R.id.ll_not_delivery);
		// The counters answer once the seller info has come in.
		assertTrue(until(() -> "1".equals(((TextView) main.findViewById(R.id.tv_unrecive_num)).getText().toString())));
		counter.performClick();
		Activity orders = next(main, OrderManageActivity.class);
		assertTrue(shows(orders.getWindow().getDecorView(), "订单号：" + order.getLongValue("id")));
	}

	@Test
	public void theMoreTabFiltersByThePickedType() throws Exception {
		JSONObject unpaid = buyerOrder(10);
		JSONObject order = buyerOrder(10);
		order.put("orderState", 40);
		Activity orders = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
		View root = orders.getWindow().getDecorView();
		assertTrue(shows(root, "订单号：" + unpaid.getLongValue("id")));
		orders.findViewById(R.id.rb_type_more).performClick();
		ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.lv_order_type);
		// 待审核, 待收货, 待提货, 已完成
		types.performItemClick(null, 2, 2);
		assertTrue(until(() -> !AppTestSupport.hasText(root, "订单号：" + unpaid.getLongValue("id"))));
		assertTrue(shows(root, "订单号：" + order.getLongValue("id")));
	}

	@Test
	public void rejectingARefundGivesTheOrderBack() throws Exception {
		JSONObject order = buyerOrder(10);
		order.put("orderState", 30);
		long refundId = call("order/applyRefund", 1, "{\"orderId\":" + order.getLongValue("id")
				+ ",\"refundReason\":\"不想要了\",\"orderType\":30}").getLongValue("refundId");
		// the order's detail offers 处理退款 alone, no blank button beside it
		Activity detail = detail(order);
		TextView deal = (TextView) detail.findViewById(R.id.btn_op_right);
		assertTrue(until(() -> "处理退款".equals(deal.getText().toString())));
		assertFalse(detail.findViewById(R.id.btn_op_left_most).isShown());
		// As the seller centre's refund menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class);
		Activity refunds = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
		assertTrue(shows(refunds.getWindow().getDecorView(), "拒绝退款"));
		find(refunds.getWindow().getDecorView(), "拒绝退款").findViewById(R.id.btn_orderop_left).performClick();

		Activity reason = Robolectric.buildActivity(RefundReasonActivity.class,
				shadowOf(refunds).getNextStartedActivity()).setup().get();
		// the buyer and the amount each stand beside their caption
		assertSame(reason.findViewById(R.id.tv_buyername).getParent(), find(reason.getWindow().getDecorView(), "买家：").getParent());
		assertSame(reason.findViewById(R.id.tv_ordermoney).getParent(), find(reason.getWindow().getDecorView(), "退款金额：").getParent());
		((EditText) reason.findViewById(R.id.et_reason)).setText("货已备好不能退款");
		reason.findViewById(R.id.tv_haderbar_right).performClick();
		JSONObject refund = server.store.byId("refunds", refundId);
		assertTrue(until(() -> refund.getIntValue("state") == 30));
		assertTrue(until(() -> order.getIntValue("orderState") == 30));
	}

	@Test
	public void aPageOfRefundsThatFailedToLoadComesOnTheNextAsk() throws Exception {
		JSONObject order = buyerOrder(10);
		order.put("orderState", 30);
		JSONObject first = server.store.byId("refunds", call("order/applyRefund", 1, "{\"orderId\":" + order.getLongValue("id")
				+ ",\"refundReason\":\"不想要了\",\"orderType\":30}").getLongValue("refundId"));
		// ten later ones fill the first page; the first one stands alone on the second
		long last = 0;
		for (int i = 0; i < 10; i++) {
			last = server.store.insert("refunds", first.clone()).getLongValue("id");
		}
		FragmentActivity refunds = Robolectric.buildActivity(RefundActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)).setup().get();
		View root = refunds.getWindow().getDecorView();
		assertTrue(shows(root, "退款单号:" + last));
		RefundListFragment list = (RefundListFragment) refunds.getSupportFragmentManager().findFragmentById(R.id.seller_refund_fragment_content);
		// the network is down as the list's footer asks for the next page, and back for its next ask
		String market = System.getProperty("market.server");
		System.setProperty("market.server", "http://127.0.0.1:1");
		list.onLoadMore();
		assertTrue(until(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
		System.setProperty("market.server", market);
		list.onLoadMore();
		assertTrue(shows(root, "退款单号:" + first.getLongValue("id")));
	}

	@Test
	public void aPageOfOrdersThatFailedToLoadComesOnTheNextAsk() throws Exception {
		JSONObject first = buyerOrder(10);
		// ten later ones fill the first page; the first one stands alone on the second
		long last = 0;
		for (int i = 0; i < 10; i++) {
			last = server.store.insert("orders", first.clone()).getLongValue("id");
		}
		FragmentActivity orders = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
		View root = orders.getWindow().getDecorView();
		assertTrue(shows(root, "订单号：" + last));
		SellerOrderListFragment list = (SellerOrderListFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_lvcontainer);
		// the network is down as the list's footer asks for the next page, and back for its next ask
		String market = System.getProperty("market.server");
		System.setProperty("market.server", "http://127.0.0.1:1");
		list.onLoadMore();
		assertTrue(until(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast())));
		System.setProperty("market.server", market);
		list.onLoadMore();
		assertTrue(shows(root, "订单号：" + first.getLongValue("id")));
	}

	@Test
	public void theRefundListIsPulledAgainAfterAPullThatFailed() throws Exception {
		JSONObject order = buyerOrder(10);
		order.put("orderState", 30);
		JSONObject first = server.store.byId("refunds", call("order/applyRefund", 1, "{\"orderId\":" + order.getLongValue("id")
				+ ",\"refundReason\":\"不想要了\",\"orderType\":30}").getLongValue("refundId"));
		Activity refunds = Robolectric.buildActivity(RefundActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)).setup().get();
		View root = refunds.getWindow().getDecorView();
		assertTrue(shows(root, "退款单号:" + first.getLongValue("id")));
		ListView list = (ListView) refunds.findViewById(R.id.xlv_list);
		// the network is down for the first pull, and back for the next, after a new refund
		String market = System.getProperty("market.server");
		System.setProperty("market.server", "http://127.0.0.1:1");
		pull(list);
		assertTrue(until(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
		System.setProperty("market.server", market);
		long later = server.store.insert("refunds", first.clone()).getLongValue("id");
		pull(list);
		assertTrue(shows(root, "退款单号:" + later));
	}

	/** A finger drawn down the list from its top. */
	private static void pull(ListView list) {
		for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
		}
	}

	@Test
	public void approvingACreditOrderLetsTheSellerStock() throws Exception {
		JSONObject order = buyerOrder(10);
		order.put("payType", 40);
		order.put("orderState", 15);
		Activity[] list = new Activity[1];
		View row = orderRow(list, "15", order.getLongValue("id"));
		row.findViewById(R.id.btn_orderop_right).performClick();

		Activity confirm = Robolectric.buildActivity(ConfirmShezhangActivity.class,
				shadowOf(list[0]).getNextStartedActivity()).setup().get();
		confirm.findViewById(R.id.btn_agree).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 30));
		// no money moved: the stocking tab still lets the seller cancel it
		row = orderRow(list, "30", order.getLongValue("id"));
		row.findViewById(R.id.btn_orderop_left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		assertTrue(until(() -> order.getIntValue("orderState") == 70));
	}
}
