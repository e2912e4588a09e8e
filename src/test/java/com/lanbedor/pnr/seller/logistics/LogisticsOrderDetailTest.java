/*
 * Robolectric tests drive the carrier's freight-order screens against an in-process market server.
 * setUp places one order as buyer 1 through the buyer's save endpoint, keeps its id, then signs in
 * as carrier 4 with shop 103 in the preferences, and tearDown undoes those steps in reverse. Most
 * tests open the detail screen through openDetail, wait on the main looper with until for
 * server-fed text, tap an action, then check the screen or the order record in the server's store.
 * Several tests first edit that stored record (status, removed fields) to put the order into the
 * state under test.
 */
package com.lanbedor.pnr.seller.logistics;

import static com.lanbedor.mobsite.AppTestSupport.hasText;
import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LogisticsGoodsActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.ChooseVehicleActivity;
import com.lanbedor.pnr.seller.LogisticsOrderDetailActivity;
import com.lanbedor.pnr.seller.MyLogisticsOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.MarketServer;

/** The carrier (seed user 4, shop 103) finds and handles a freight order a buyer placed with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogisticsOrderDetailTest {

	/**
	 * A fresh server per test; tests read and change its store directly to check results and to
	 * set up order states.
	 */
	private MarketServer server;
	/**
	 * Read by openDetail at call time, so a test that reassigns it opens the new order instead.
	 */
	private long orderId;

	@Before
	public void setUp() throws Exception {
		// Started before the post below, which is answered through this server.
		server = AppTestSupport.startServer();
		// Placed as buyer 1, naming carrier shop 103; carriageFee 12000 is the amount the
		// deduction test later reduces by 2000.
		JSONObject placed = AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L,
				"{\"order\":{\"logisticsShopId\":103,\"shipperName\":\"王采购\",\"shipperPhone\":\"13800000001\","
						+ "\"consigneeName\":\"李收\",\"consigneePhone\":\"13900000009\",\"carriageFee\":\"12000\","
						+ "\"shipperProvinceId\":440000,\"shipperCityId\":440100,\"consigneeProvinceId\":370000,\"consigneeCityId\":370700,"
						+ "\"carryBeginDate\":\"2026-12-02 08\",\"takeDate\":\"2026-12-03 18\",\"payType\":1,\"goodsTypeId\":1,\"goodsTypeName\":\"水果\",\"totalWeight\":500.0},\"losOrderItems\":[]}");
		// Failing here stops the test at the placement, not later as a missing order.
		assertEquals(200, placed.getIntValue("code"));
		orderId = placed.getLongValue("id");
		// The order is posted explicitly as user 1, so the screens' user is switched to the
		// carrier only afterwards.
		AppTestSupport.signIn(4);
		PrefsUtil.putString("key_shop_id", "103");
	}

	@After
	public void tearDown() {
		// Blanks the shop id, signs out and stops the server, reversing setUp so no test sees
		// another's seller or store.
		PrefsUtil.putString("key_shop_id", "");
		AppTestSupport.signOut();
		AppTestSupport.stopServer(server);
	}

	/** Opens the detail screen with the intent LogisticsOrderListFragment.onItemClick builds. */
	private Activity openDetail() {
		// No extras but the order id, so the screen loads everything else from the server.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsOrderDetailActivity.class);
		intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, orderId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return Robolectric.buildActivity(LogisticsOrderDetailActivity.class, intent).setup().get();
	}

	@Test
	public void carrierOrderListShowsThePlacedOrder() throws Exception {
		// booked without an arrival time
		server.store.byId("logisticsOrders", orderId).remove("takeDate");
		// The list screen is built with a plain intent and finds the order from the signed-in
		// carrier alone.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLogisticsOrderActivity.class);
		Activity list = Robolectric.buildActivity(MyLogisticsOrderActivity.class, intent).setup().get();
		// Each row names its waybill as "L" followed by the order id, which is also how the row is
		// found below.
		assertTrue(until(() -> hasText(list.getWindow().getDecorView(), "运单号:L" + orderId)));
		View row = AppTestSupport.find(list.getWindow().getDecorView(), "运单号:L" + orderId);
		assertNotNull(AppTestSupport.find(row, "到货时间："));
		// With takeDate removed above, the arrival field falls back to 无 while its caption stays.
		assertEquals("无", AppTestSupport.text(row, R.id.tv_ship_time));
		// the route from the places the booking names by id
		assertEquals("广东省广州市-山东省潍坊市", AppTestSupport.text(row, R.id.tv_route));
	}

	@Test
	public void newOrderShowsWaitingForVehicleWithItsActions() throws Exception {
		View root = openDetail().getWindow().getDecorView();
		// A newly placed order waits for a vehicle, so the two actions are refusing and
		// dispatching.
		assertTrue(until(() -> hasText(root, "状态:待派车")));
		assertEquals("L" + orderId, ((TextView) root.findViewById(R.id.tv_id)).getText().toString());
		assertEquals("拒绝接单", ((TextView) root.findViewById(R.id.btn_action1)).getText().toString());
		assertEquals("立即派车", ((TextView) root.findViewById(R.id.btn_action2)).getText().toString());
		// the weight the buyer typed, as the buyer's own detail shows it
		assertEquals("500", ((TextView) root.findViewById(R.id.tv_total_weight)).getText().toString());
		// Only the text's ending is checked, since the first path entry carries a prefix before
		// the event.
		assertTrue(((ListView) root.findViewById(R.id.list_path)).getAdapter().getItem(0).toString().endsWith(" 货运单已提交"));
	}

	@Test
	public void dispatchingWithAFleetVehicleMovesTheOrderOn() throws Exception {
		Activity detail = openDetail();
		View root = detail.getWindow().getDecorView();
		assertTrue(until(() -> hasText(root, "立即派车")));
		root.findViewById(R.id.btn_action2).performClick();
		Intent choose = shadowOf(detail).getNextStartedActivityForResult().intent;
		Activity vehicles = Robolectric.buildActivity(ChooseVehicleActivity.class, choose).setup().get();
		ListView list = (ListView) vehicles.findViewById(R.id.list);
		assertTrue(until(() -> hasText(vehicles.getWindow().getDecorView(), "粤A12345")));
		// its load and length name their units, as the fleet list reads them
		ViewGroup sizes = (ViewGroup) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_vehicle_weight).getParent();
		// Joins the texts of every sibling of the weight view in order, so "15吨9.6米" checks both
		// values and their unit labels.
		StringBuilder size = new StringBuilder();
		for (int i = 0; i < sizes.getChildCount(); i++) {
			size.append(((TextView) sizes.getChildAt(i)).getText());
		}
		assertEquals("15吨9.6米", size.toString());
		// Positions count header rows, so the header count is the first vehicle row's position.
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		vehicles.findViewById(R.id.btn_submit).performClick();
		// Dispatch moves the order to status 30, records vehicle 901 and keeps the booked start
		// time.
		assertTrue(until(() -> server.store.byId("logisticsOrders", orderId).getIntValue("status") == 30));
		assertEquals("[901]", server.store.byId("logisticsOrders", orderId).getString("vehicleIds"));
		assertEquals("2026-12-02 08", server.store.byId("logisticsOrders", orderId).getString("carryBeginDate"));
		// A second detail screen reloads the order, so it shows what the server now holds.
		View again = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(again, "状态:待付款")));
		assertEquals("9.6米厢式货车  粤A12345", ((TextView) again.findViewById(R.id.tv_vehicle)).getText().toString());
		assertEquals("水果", ((TextView) again.findViewById(R.id.tv_goods_type)).getText().toString());
		// The arrival time 2026-12-03 18 from the booking must appear in the list after dispatch.
		View rows = Robolectric.buildActivity(MyLogisticsOrderActivity.class).setup().get().getWindow().getDecorView();
		assertTrue(until(() -> hasText(rows, "2026-12-03 18")));
	}

	@Test
	public void turningTheScreenOnTheVehicleListKeepsTheOrderOpen() throws Exception {
		// Dispatches as carrier 4 straight through the seller endpoint, skipping the vehicle
		// picker.
		AppTestSupport.post(server, "/mobsiteApp/seller/logistics/confirmSendCar.do", 4L, "{\"id\":" + orderId + ",\"vehicleIds\":[901]}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsOrderDetailActivity.class);
		intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, orderId);
		ActivityController<LogisticsOrderDetailActivity> detail = Robolectric.buildActivity(LogisticsOrderDetailActivity.class, intent).setup();
		assertTrue(until(() -> hasText(detail.get().getWindow().getDecorView(), "粤A12345")));
		// the dispatched vehicles, as the vehicle row opens them, then the screen turned
		detail.get().findViewById(R.id.view_vehicle).performClick();
		// Runs the vehicle row's click handling before the turn, so the recreate happens with the
		// vehicle list already opened.
		shadowOf(Looper.getMainLooper()).idle();
		// Recreating the activity stands for the screen turn; the vehicle must still show
		// afterwards.
		detail.recreate();
		assertTrue(until(() -> hasText(detail.get().getWindow().getDecorView(), "粤A12345")));
	}

	@Test
	public void agreeingToTheBuyersDeductionSettlesIt() throws Exception {
		// on the way (the online freight payment itself answers unpaid), the buyer asks for 20 yuan off
		server.store.byId("logisticsOrders", orderId).put("status", 40);
		// Posted as buyer 1; refundFee 2000 is the 20 yuan of the comment above.
		AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveOrUpdateRefundOrder.do", 1L,
				"{\"orderId\":" + orderId + ",\"refundFee\":2000,\"refundReason\":\"晚到\"}");
		View root = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(root, "同意扣款")));
		root.findViewById(R.id.btn_action1).performClick();
		// The refuse-or-agree button opens a CommonDialog; its left button confirms.
		CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
		// Traced: carriageFee 12000 minus refundFee 2000 leaves 10000, shown as 100.00元, so both
		// fees are in hundredths of a yuan.
		assertTrue(hasText(dialog.getWindow().getDecorView(), "实收运费：100.00元"));
		dialog.getLeftButton().performClick();
		// Agreeing sets the deduction's subStatus to 42 on the server.
		assertTrue(until(() -> server.store.byId("logisticsOrders", orderId).getJSONObject("refundDetail").getIntValue("subStatus") == 42));
	}

	@Test
	public void anOrderWhoseDeductionHasNoSubStatusStillShows() throws Exception {
		// on the way, with a deduction the server names by its fee alone
		server.store.byId("logisticsOrders", orderId).put("status", 40);
		AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveOrUpdateRefundOrder.do", 1L,
				"{\"orderId\":" + orderId + ",\"refundFee\":2000,\"refundReason\":\"晚到\"}");
		// Removed after the buyer's post, since that post writes the deduction with its subStatus.
		server.store.byId("logisticsOrders", orderId).getJSONObject("refundDetail").remove("subStatus");
		View root = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(root, "状态:待签收")));
		// With no subStatus the order still loads as 待签收, just without any action bar.
		assertEquals(View.GONE, root.findViewById(R.id.view_action).getVisibility());
	}

	@Test
	public void aShipperTheCarrierRatedIsNotOfferedForRatingAgain() throws Exception {
		// Status 50 puts the order where the carrier can rate the shipper.
		server.store.byId("logisticsOrders", orderId).put("status", 50);
		// rated from its detail, in the dialog headed 评价货主
		View done = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(done, "评价货主")));
		done.findViewById(R.id.btn_action1).performClick();
		// Checks both that a dialog exists and that it is the rating one, since the latest dialog
		// may be another.
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "评价货主")));
		((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rb_rating)).setRating(5);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
		// A five-star rating is stored on the order as buyerScore 5.
		assertTrue(until(() -> server.store.byId("logisticsOrders", orderId).getIntValue("buyerScore") == 5));
		View root = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(root, "状态:交易完成")));
		// Once rated, the completed order offers no action, so the bar is hidden.
		assertEquals(View.GONE, root.findViewById(R.id.view_action).getVisibility());
	}

	@Test
	public void theCarriedAgentOrderIsListedUnderTheGoods() throws Exception {
		// The agent order comes first because the waybill names it by its orderId as orderNumber,
		// with orderType 40.
		long agent = AppTestSupport.post(server, "/mobsiteApp/agentOrder/submitAgentOrder.do", 1L, "{\"shopId\":104,\"contactPhone\":\"13800000001\","
				+ "\"payType\":20,\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100}]}").getLongValue("orderId");
		orderId = AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L, "{\"order\":{\"logisticsShopId\":103,"
				+ "\"shipperName\":\"王采购\",\"consigneeName\":\"李收\",\"payType\":2},\"losOrderItems\":[{\"orderNumber\":" + agent + ",\"orderType\":40}]}").getLongValue("id");
		// Booking the waybill links the agent order back to it through logisticsOrderId.
		assertEquals(orderId, server.store.byId("agentOrders", agent).getLongValue("logisticsOrderId"));
		Activity detail = openDetail();
		assertTrue(until(() -> hasText(detail.getWindow().getDecorView(), "状态:待派车")));
		// the goods row, with no type or weight on a waybill booked from orders, still says what it opens
		assertTrue(hasText(detail.findViewById(R.id.view_goods), "运单商品"));
		detail.findViewById(R.id.view_goods).performClick();
		// Builds the goods screen from the intent the detail screen started, as the tap would open
		// it.
		Activity goods = Robolectric.buildActivity(LogisticsGoodsActivity.class, AppTestSupport.started(detail, LogisticsGoodsActivity.class)).setup().get();
		assertTrue(until(() -> hasText(goods.getWindow().getDecorView(), "苹果")));
	}

	@Test
	public void refusingTheOrderCancelsItOnTheServer() throws Exception {
		View root = openDetail().getWindow().getDecorView();
		assertTrue(until(() -> hasText(root, "状态:待派车")));
		root.findViewById(R.id.btn_action1).performClick();
		CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
		dialog.getLeftButton().performClick();
		// Its result is not asserted; the assertEquals below checks the status 60 explicitly.
		until(() -> server.store.byId("logisticsOrders", orderId).getIntValue("status") == 60);
		assertEquals(60, server.store.byId("logisticsOrders", orderId).getIntValue("status"));
	}
}
