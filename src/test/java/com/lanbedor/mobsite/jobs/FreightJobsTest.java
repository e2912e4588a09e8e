/*
 * Drives the buyer's freight screens under Robolectric against an in-process server whose `store`
 * the tests seed directly and read back to check what the app sent. Most tests follow one path:
 * choose goods or agent orders for a carrier, fill the freight form through its picker screens,
 * pay offline, then assert on the stored `logisticsOrders` row and the orders bound to it. Other
 * tests book an order through the server's HTTP endpoints, move it on as the carrier, and check
 * the detail screen's buttons and track. Screens are started by hand from the intents the previous
 * screen fired, so each step must run in the order shown. The `@After` hook resets preferences
 * these flows write, so one test's leftover choices don't carry into the next.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.EditDispatchAddressActivity;
import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.FreightOrderActivity;
import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.mobsite.FreightOrderGoodsTypeActivity;
import com.lanbedor.mobsite.InspectionServiceActivity;
import com.lanbedor.mobsite.LogisticsGoodsActivity;
import com.lanbedor.mobsite.LogisticsOrderDetailActivity;
import com.lanbedor.mobsite.MyLogisticsOrderActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.PayWayActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.fragments.FreightOrderFragment;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Freight (logistics) orders of the buyer: booking a carrier for a goods order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FreightJobsTest extends JobTestBase {

	/**
	 * Resets preferences the flows below may write. The checkout's send-way and pay-way keys are
	 * built from the stored `key_tmp_ui` string plus a suffix, so they are reset under that same
	 * prefix; otherwise a later checkout could open with the previous test's choices.
	 */
	@After
	public void forgetTip() {
		PrefsUtil.putBoolean("choose_order", false);
		// the choices checkout remembers
		PrefsUtil.putInt(PrefsUtil.getString("key_tmp_ui") + "order_confirm_send_type", 0);
		PrefsUtil.putInt(PrefsUtil.getString("key_tmp_ui") + "order_confirm_pay_type", 0);
	}

	/** A paid order of the buyer at the vegetable shop in Shouguang, whose place the order view sends. */
	private long goodsOrder() {
		// Builds a goods order row for buyer 1 at shop 102, the shop whose place (山东省潍坊市 …) the
		// chosen-orders list and shipper form are expected to show.
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("orderState", 20);
		order.put("payType", 10);
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("submitTime", System.currentTimeMillis());
		// Starts with no product lines, so a test can add lines to one chosen order and leave the
		// other empty.
		order.put("orderProducts", new JSONArray());
		// Returns the id the store gives the row, which the tests later use to check
		// `logisticsOrderId` on each bound order.
		return server.store.insert("orders", order).getLongValue("id");
	}

	/** Taps the region of that name in the area picker's lists (its name view takes the tap). */
	private static void pickArea(CountrySelectionActivity picker, int nameView, String name) throws Exception {
		// Waits until the region's name is on screen, because each level of the picker fills in
		// only after the previous tap.
		await(name, () -> AppTestSupport.find(root(picker), name) != null);
		// Taps the `nameView` found at or under the view holding the name. The first level's rows
		// use a different view id from the child levels, which is why the caller passes it in.
		AppTestSupport.find(root(picker), name).findViewById(nameView).performClick();
	}

	/** The seed's carrier shop as LogisticsShopFragment's "委托运输" button passes it. */
	private static LogisticsShopItemBean carrier() {
		// Company id 103 is the value later asserted as `carrierId` on every stored freight order.
		LogisticsShopItemBean shop = new LogisticsShopItemBean();
		shop.setCompanyId(103L);
		shop.setCompanyName("顺达物流");
		shop.setContactPhone("13800000004");
		return shop;
	}

	/** Picks the saved consignee, the send time (this hour), a fee of 300 yuan and offline payment. */
	private void consigneeTimeFeeAndPayOffline(FreightOrderActivity form) throws Exception {
		// Seeds a saved contact for buyer 1 so the consignee picker has at least one row to
		// choose.
		JSONObject receiver = new JSONObject();
		receiver.put("userId", 1);
		receiver.put("type", 2);
		receiver.put("name", "王收");
		receiver.put("phone", "13900000009");
		receiver.put("address", "广东省广州市白云区");
		receiver.put("addressStreet", "江南大道1号");
		server.store.insert("contactPersons", receiver);
		form.findViewById(R.id.freight_order_receive_layout).performClick();
		FreightOrderAddressActivity consignee = picker(form, FreightOrderAddressActivity.class);
		ListView contacts = find(root(consignee), ListView.class);
		// Waits for more adapter items than headers plus footers, so at least one real contact row
		// has loaded before the click.
		await("contacts", () -> contacts.getAdapter() != null && contacts.getAdapter().getCount() > contacts.getHeaderViewsCount() + contacts.getFooterViewsCount());
		// Picks the first row after any headers, which is the contact seeded above.
		shadowOf(contacts).performItemClick(contacts.getHeaderViewsCount());
		returnTo(form, consignee);

		// Opening the send time shows a dialog. Its left button accepts the time it offers, which
		// the Javadoc describes as this hour.
		form.findViewById(R.id.freight_order_send_time).performClick();
		Dialog time = ShadowDialog.getLatestDialog();
		time.findViewById(R.id.btn_dialog_left).performClick();
		((EditText) form.findViewById(R.id.freight_order_fee)).setText("300");
		form.findViewById(R.id.do_cash).performClick();
		// The pay-method views appear only after `do_cash` is tapped, so the test waits for the
		// confirm button before choosing offline payment.
		await("pay methods", () -> form.findViewById(R.id.sure_pay) != null);
		form.findViewById(R.id.offline_pay).performClick();
		form.findViewById(R.id.sure_pay).performClick();
	}

	@Test
	public void booksTheCarrierForTwoGoodsOrdersOfOneShopPaidOffline() throws Exception {
		// Two paid orders from the same shop, so both can be ticked onto one freight order.
		long order = goodsOrder();
		long second = goodsOrder();
		// Only the first order gets a product line. Its price of 280 is what the goods screen must
		// show as 2.80元/斤 (280 / 100).
		server.store.byId("orders", order).getJSONArray("orderProducts").add(JSON.parseObject("{\"title\":\"寿光番茄\",\"price\":280,\"unit\":\"斤\",\"buyNum\":30}"));
		FreightChooseOrderActivity choose = start(FreightChooseOrderActivity.class, intent(FreightChooseOrderActivity.class).putExtra("shop", carrier()));
		ListView orders = find(root(choose), ListView.class);
		// Requires at least two real rows (more than headers + footers + 1) before ticking two of
		// them.
		await("goods orders", () -> orders.getAdapter().getCount() > orders.getHeaderViewsCount() + orders.getFooterViewsCount() + 1);
		assertTrue(shown(root(choose), "山东省潍坊市") != null);
		// Ticks the first two order rows. The intent handed to the form must then carry both in
		// `good_orders`.
		shadowOf(orders).performItemClick(orders.getHeaderViewsCount());
		shadowOf(orders).performItemClick(orders.getHeaderViewsCount() + 1);
		choose.findViewById(R.id.do_next).performClick();
		// The intent that `do_next` fired is taken from the shadow and started by hand, since
		// Robolectric doesn't launch the next screen itself.
		Intent next = shadowOf(choose).getNextStartedActivityForResult().intent;
		assertEquals(2, ((List<?>) next.getSerializableExtra("good_orders")).size());
		FreightOrderActivity form = start(FreightOrderActivity.class, next);
		// the chosen orders' goods, priced in yuan
		form.findViewById(R.id.freight_order_goods_type).performClick();
		// With orders chosen, the goods-type tap lists the chosen orders' goods instead of a type
		// picker.
		FreightOrderGoodsTypeActivity chosen = start(FreightOrderGoodsTypeActivity.class, shadowOf(form).getNextStartedActivity());
		assertTrue(AppTestSupport.find(root(chosen), "2.80元/斤") != null);

		// the shipper: the order's shop area is filled in, the rest typed
		form.findViewById(R.id.freight_order_send_layout).performClick();
		FreightOrderAddressActivity sender = picker(form, FreightOrderAddressActivity.class);
		// The shipper's area is filled from the chosen order's shop, so only name, phone and
		// street are typed.
		assertEquals("山东省潍坊市寿光市", ((TextView) sender.findViewById(R.id.freight_address_province)).getText().toString());
		((EditText) sender.findViewById(R.id.freight_address_name)).setText("张蔬");
		((EditText) sender.findViewById(R.id.freight_address_mobile)).setText("13800000003");
		((EditText) sender.findViewById(R.id.freight_address_detail)).setText("物流园B区8号");
		// The header's right button saves the shipper and finishes the picker, after which
		// `returnTo` hands its result back to the form.
		sender.findViewById(R.id.tv_haderbar_right).performClick();
		returnTo(form, sender);

		// each time box under its caption, the delivery note box with its hint
		for (int id : new int[] {R.id.freight_order_send_time, R.id.freight_order_receive_time}) {
			// Each time field's caption must be the text just before it: 发货时间 for send, 到货时间 for
			// receive.
			assertEquals(id == R.id.freight_order_send_time ? "发货时间" : "到货时间", AppTestSupport.captionBefore(form.findViewById(id)));
		}
		assertEquals("请填写配送说明", String.valueOf(((TextView) form.findViewById(R.id.freight_order_more)).getHint()));
		consigneeTimeFeeAndPayOffline(form);

		// The freight order is saved asynchronously after the offline pay confirm, hence the wait
		// before reading the store.
		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		JSONObject stored = server.store.where("logisticsOrders", "buyerId", 1L).get(0);
		assertEquals("张蔬", stored.getString("shipperName"));
		assertEquals("王收", stored.getString("consigneeName"));
		// 300 typed in yuan, stored as 30000.
		assertEquals(30000, stored.getIntValue("carriageFee"));
		assertEquals(103L, stored.getLongValue("carrierId"));
		assertEquals("山东省潍坊市寿光市", stored.getString("shipperAddress"));
		// Both chosen goods orders must point at the single freight order booked for them.
		assertEquals(stored.getLong("id"), server.store.byId("orders", order).getLong("logisticsOrderId"));
		assertEquals(stored.getLong("id"), server.store.byId("orders", second).getLong("logisticsOrderId"));
		// its detail's goods row lists the carried orders
		LogisticsOrderDetailActivity detail = start(LogisticsOrderDetailActivity.class, intent(LogisticsOrderDetailActivity.class)
				.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, stored.getLongValue("id")));
		// The order was paid offline and no vehicle has been sent yet, so the detail's status
		// reads 待派车.
		await("detail", () -> shown(root(detail), "状态:待派车") != null);
		// its fee and shipper read beside their captions
		assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_price).getParent(), "运费:"));
		assertTrue(AppTestSupport.hasText((View) detail.findViewById(R.id.tv_sender).getParent(), "发货人:"));
		detail.findViewById(R.id.view_goods).performClick();
		// The goods row opens the list of carried goods, where the product line added to the first
		// order must appear.
		LogisticsGoodsActivity goods = next(detail, LogisticsGoodsActivity.class);
		await("carried goods", () -> AppTestSupport.find(root(goods), "寿光番茄") != null);

		// the agent orders tab names each order's place: its agent shop's, in Beijing
		assertEquals(200, AppTestSupport.post(server, "/mobsiteApp/agentOrder/submitAgentOrder.do", 1L, "{\"shopId\":104,\"serviceItem\":\"1,2\","
				+ "\"contactPhone\":\"13800000001\",\"agentOrderItems\":[{\"categoryName\":\"大白菜\",\"buyNum\":100}]}").getIntValue("code"));
		// Switching the same chooser to the purchase tab reloads its list with agent orders.
		choose.findViewById(R.id.rb_type_purchase).performClick();
		await("agent order's place", () -> shown(root(choose), "北京市北京市") != null);
	}

	@Test
	public void aPageOfGoodsOrdersThatFailedToLoadComesOnTheNextAsk() throws Exception {
		// eleven orders: ten on the first page, the oldest alone on the second
		for (int i = 0; i < 11; i++) {
			// Eleven orders with a first page of ten leave exactly one row for the second page.
			goodsOrder();
		}
		FreightChooseOrderActivity choose = start(FreightChooseOrderActivity.class, intent(FreightChooseOrderActivity.class).putExtra("shop", carrier()));
		ListView orders = find(root(choose), ListView.class);
		// Waits until exactly ten order rows show, i.e. the first page only.
		await("first page", () -> orders.getAdapter().getCount() == orders.getHeaderViewsCount() + orders.getFooterViewsCount() + 10);
		FreightOrderFragment list = (FreightOrderFragment) choose.getSupportFragmentManager().findFragmentById(R.id.logistics_choose_order_content);
		// the network is down as the list asks for the next page, and back for its next ask
		String market = System.getProperty("market.server");
		// Points the app at a loopback address on port 1, where the next-page request is expected
		// to fail to connect.
		System.setProperty("market.server", "http://127.0.0.1:1");
		list.onLoadMore();
		// Gives the failing request two seconds of wall time to finish before the server address
		// is restored.
		long failed = System.currentTimeMillis() + 2000;
		AppTestSupport.until(() -> System.currentTimeMillis() > failed);
		System.setProperty("market.server", market);
		// The second ask must bring the eleventh row. That holds only if the failed ask left the
		// list ready to request the same page again, not the one after it.
		list.onLoadMore();
		await("second page", () -> orders.getAdapter().getCount() == orders.getHeaderViewsCount() + orders.getFooterViewsCount() + 11);
	}

	@Test
	public void booksTheCarrierForAnAgentOrderPickedOnTheAgentTab() throws Exception {
		// the buyer's agent order at the Xinfadi agent shop, shipped from its place
		long agent = server.store.insert("agentOrders", JSON.parseObject("{\"buyerId\":1,\"shopId\":104,\"shopName\":\"新发地代购服务站\",\"orderState\":40,\"logisticsFlag\":2,"
				+ "\"provinceId\":110000,\"cityId\":110100,\"regionId\":110106,\"provinceName\":\"北京市\",\"cityName\":\"北京市\",\"regionName\":\"丰台区\"}")).getLongValue("id");
		FreightChooseOrderActivity choose = start(FreightChooseOrderActivity.class, intent(FreightChooseOrderActivity.class).putExtra("shop", carrier()));
		choose.findViewById(R.id.rb_type_purchase).performClick();
		// Agent rows are recognised by their shop caption, which loads only after the tab switch.
		await("agent orders", () -> AppTestSupport.find(root(choose), "店铺：新发地代购服务站") != null);
		ListView orders = (ListView) choose.findViewById(R.id.freight_choose_order_list);
		shadowOf(orders).performItemClick(orders.getHeaderViewsCount());
		choose.findViewById(R.id.do_next).performClick();
		FreightOrderActivity form = start(FreightOrderActivity.class, shadowOf(choose).getNextStartedActivityForResult().intent);
		form.findViewById(R.id.freight_order_goods_type).performClick();
		FreightOrderGoodsTypeActivity chosen = start(FreightOrderGoodsTypeActivity.class, shadowOf(form).getNextStartedActivity());
		// With an agent order chosen, the goods-type tap opens the chosen-orders screen, titled
		// 已选订单, rather than the type list.
		assertEquals("已选订单", ((TextView) chosen.findViewById(R.id.tv_headerbar_title)).getText().toString());

		form.findViewById(R.id.freight_order_send_layout).performClick();
		FreightOrderAddressActivity sender = picker(form, FreightOrderAddressActivity.class);
		((EditText) sender.findViewById(R.id.freight_address_name)).setText("孙代");
		((EditText) sender.findViewById(R.id.freight_address_mobile)).setText("13800000005");
		((EditText) sender.findViewById(R.id.freight_address_detail)).setText("新发地市场服务中心");
		sender.findViewById(R.id.tv_haderbar_right).performClick();
		returnTo(form, sender);
		consigneeTimeFeeAndPayOffline(form);
		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		// The agent order must come back bound to the freight order just booked for it.
		assertEquals(server.store.where("logisticsOrders", "buyerId", 1L).get(0).getLong("id"), server.store.byId("agentOrders", agent).getLong("logisticsOrderId"));
	}

	@Test
	public void booksGoodsOfAChosenTypeFromATypedShipperInAPickedArea() throws Exception {
		// As FreightChooseOrderActivity goes on with no order ticked.
		FreightOrderActivity form = start(FreightOrderActivity.class, intent(FreightOrderActivity.class).putExtra("shop", carrier()));
		// Started without `good_orders`, the form's goods-type tap opens a real type picker.
		form.findViewById(R.id.freight_order_goods_type).performClick();
		FreightOrderGoodsTypeActivity types = picker(form, FreightOrderGoodsTypeActivity.class);
		ListView list = find(root(types), ListView.class);
		await("goods types", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// Picks the second type row after the headers. The stored `goodsTypeName` is expected to
		// be 蔬菜.
		shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
		returnTo(form, types);
		((EditText) form.findViewById(R.id.freight_order_goods_weight)).setText("500");
		// the weight box names its unit, as both details read it
		assertTrue(AppTestSupport.hasText((View) form.findViewById(R.id.freight_order_goods_weight).getParent(), "吨"));

		form.findViewById(R.id.freight_order_send_layout).performClick();
		FreightOrderAddressActivity sender = picker(form, FreightOrderAddressActivity.class);
		((EditText) sender.findViewById(R.id.freight_address_name)).setText("张蔬");
		((EditText) sender.findViewById(R.id.freight_address_mobile)).setText("13800000003");
		((EditText) sender.findViewById(R.id.freight_address_detail)).setText("物流园B区8号");
		// With no order to take a place from, the shipper's area is picked level by level:
		// province, city, county.
		sender.findViewById(R.id.freight_address_province).performClick();
		CountrySelectionActivity area = picker(sender, CountrySelectionActivity.class);
		pickArea(area, R.id.city_item_name, "山东省");
		pickArea(area, R.id.tv_select_city_child_item, "潍坊市");
		pickArea(area, R.id.tv_select_city_child_item, "寿光市");
		// The area picker returns to the shipper form first, and only then is the shipper saved
		// back to the freight form.
		returnTo(sender, area);
		sender.findViewById(R.id.tv_haderbar_right).performClick();
		returnTo(form, sender);

		consigneeTimeFeeAndPayOffline(form);
		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		JSONObject stored = server.store.where("logisticsOrders", "buyerId", 1L).get(0);
		assertEquals("蔬菜", stored.getString("goodsTypeName"));
		assertEquals(500, stored.getIntValue("totalWeight"));
		assertEquals("山东省潍坊市寿光市", stored.getString("shipperAddress"));
		// The picked area's ids are stored next to the joined address string, one per level.
		assertEquals(370000L, stored.getLongValue("shipperProvinceId"));
		assertEquals(370700L, stored.getLongValue("shipperCityId"));
		assertEquals(370783L, stored.getLongValue("shipperRegionId"));
	}

	@Test
	public void checkoutWithACarrierBooksItsFreightOrderBoundToTheGoodsOrder() throws Exception {
		// the carrier inspects goods too
		server.store.byId("shops", 103L).put("logisticsSupportCheck", 2);
		// 40 jin of tangerines from the Guangzhou fruit shop in the cart
		long cartId = server.store.insert("carts", JSON.parseObject(
				"{\"userId\":1,\"productId\":1002,\"shopId\":101,\"sku\":[],\"cartType\":1,\"amount\":40}")).getLongValue("id");
		// Confirms the cart through the server API. Its JSON response is what the confirm screen
		// is opened with.
		JSONObject cart = AppTestSupport.post(server, "/mobsiteApp/cart/confirmCartInfo.do", 1L, "{\"skuCartIds\":[" + cartId + "]}");
		// As ConfirmCartHandler opens it with the confirmed cart; the seed's default pick-up person is shown.
		OrderConfirmActivity confirm = start(OrderConfirmActivity.class, intent(OrderConfirmActivity.class).putExtra("ConfirmCartResp", cart.toJSONString()));
		// The pick-up person comes from seed data, and its appearance shows the confirm screen has
		// loaded.
		await("pick-up person", () -> AppTestSupport.find(root(confirm), "王采购") != null);
		confirm.findViewById(R.id.tv_pay_way).performClick();
		PayWayActivity pay = picker(confirm, PayWayActivity.class);
		// Offline payment is picked first, so submitting books the orders without a pay screen.
		pay.findViewById(R.id.rb_pay_offline).performClick();
		pay.findViewById(R.id.btn_confirm).performClick();
		returnTo(confirm, pay);

		confirm.findViewById(R.id.tv_send_way).performClick();
		SendWayActivity way = picker(confirm, SendWayActivity.class);
		((RadioButton) way.findViewById(R.id.rb_logister)).setChecked(true);
		way.findViewById(R.id.view_dispatch_address).performClick();
		EditDispatchAddressActivity shipper = picker(way, EditDispatchAddressActivity.class);
		// the region stands before the street, as on the consignee form
		ViewGroup form = (ViewGroup) shipper.findViewById(R.id.detail_address).getParent();
		// The province view must sit directly before the street box in the same parent: its index
		// is the street's index minus one.
		assertEquals(form.indexOfChild(shipper.findViewById(R.id.detail_address)) - 1, form.indexOfChild(shipper.findViewById(R.id.tv_get_province)));
		((EditText) shipper.findViewById(R.id.et_book_user_name)).setText("李果");
		((EditText) shipper.findViewById(R.id.et_book_user_phone)).setText("13800000002");
		((EditText) shipper.findViewById(R.id.detail_address)).setText("江南市场A区12号");
		shipper.findViewById(R.id.tv_haderbar_right2).performClick();
		returnTo(way, shipper);
		way.findViewById(R.id.view_logister_provider).performClick();
		LogisticsShopListActivityV2 carriers = picker(way, LogisticsShopListActivityV2.class);
		await("carriers", () -> AppTestSupport.find(root(carriers), "顺达物流") != null);
		ListView list = find(carriers.findViewById(R.id.logistics_content), ListView.class);
		// Picks the first carrier row after headers, the one listed above.
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		returnTo(way, carriers);
		((CheckBox) way.findViewById(R.id.cb_inspection)).setChecked(true);
		((EditText) way.findViewById(R.id.et_logister_fee)).setText("200");
		way.findViewById(R.id.btn_sure).performClick();
		returnTo(confirm, way);
		// Submitting the order also books the freight order and binds it to the goods order, as
		// the asserts below check.
		confirm.findViewById(R.id.btn_order_submit).performClick();

		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		JSONObject freight = server.store.where("logisticsOrders", "buyerId", 1L).get(0);
		assertEquals("李果", freight.getString("shipperName"));
		// Checkout stores the shipper area with a space between province and city, unlike the
		// freight form's joined string.
		assertEquals("广东省 广州市", freight.getString("shipperAddress"));
		assertEquals("王采购", freight.getString("consigneeName"));
		assertEquals(20000, freight.getIntValue("carriageFee"));
		assertEquals(103L, freight.getLongValue("carrierId"));
		JSONObject goods = server.store.where("orders", "buyerId", 1L).get(0);
		assertEquals(freight.getLong("id"), goods.getLong("logisticsOrderId"));
		// the goods order's detail names its waybill and opens it
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", goods.getLongValue("id")));
		// The waybill number is shown as L followed by the freight order id.
		await("waybill", () -> shown(root(detail), "L" + freight.getLong("id")) != null);
		assertTrue(shown(root(detail), "顺达物流") != null);
		shown(root(detail), "L" + freight.getLong("id")).performClick();
		// Tapping the waybill must start the freight detail with that id in `EXTRA_ORDER_ID`.
		assertEquals(freight.getLongValue("id"), AppTestSupport.started(detail, LogisticsOrderDetailActivity.class).getLongExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, 0));
		// picked up instead, the carrier's inspection goes with it: the inspection entry opens the agent shops' form
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		confirm.findViewById(R.id.tv_logister_inspection).performClick();
		// Peeks rather than pops, so the started intent stays queued for anything that reads it
		// later.
		assertEquals(InspectionServiceActivity.class.getName(), shadowOf(confirm).peekNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theDetailOfAnOrderWaitingForPaymentPaysItsTradeNumber() throws Exception {
		// Books a freight order through the API as buyer 1 with `payType` 1. This test expects
		// that path to show a pay button.
		JSONObject booked = AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L,
				"{\"order\":{\"carrierId\":103,\"shipperName\":\"张蔬\",\"consigneeName\":\"王收\",\"carriageFee\":30000,\"payType\":1}}");
		long id = booked.getLongValue("id");
		// User 4 sends vehicle 901 on the order, which moves it to the stage where the buyer's
		// detail offers 立即付款.
		AppTestSupport.post(server, "/mobsiteApp/seller/logistics/confirmSendCar.do", 4L, "{\"id\":" + id + ",\"vehicleIds\":[901]}");
		// As the freight order list opens a row.
		LogisticsOrderDetailActivity detail = start(LogisticsOrderDetailActivity.class, intent(LogisticsOrderDetailActivity.class)
				.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, id));
		await("detail", () -> shown(root(detail), "立即付款") != null);
		assertEquals("L" + id, ((TextView) detail.findViewById(R.id.tv_id)).getText().toString());
		// Track row 1 must be the dispatch entry added by `confirmSendCar`.
		assertTrue(((ListView) detail.findViewById(R.id.list_path)).getAdapter().getItem(1).toString().endsWith(" 物流公司已派车"));
		shown(root(detail), "立即付款").performClick();
		// A one-element array lets the lambda in the wait store the intent it finds.
		Intent[] pay = new Intent[1];
		await("pay screen", () -> (pay[0] = shadowOf(detail).getNextStartedActivity()) != null);
		// The pay screen receives one trade number, L plus the freight order id.
		assertEquals(Arrays.asList("L" + id), pay[0].getStringArrayListExtra("key_tradeNo_list"));
	}

	@Test
	public void receiptOfAnOfflinePaidFreightEndsItsTrack() throws Exception {
		// Same booking with `payType` 2. After dispatch, this one's detail shows 确认收货 instead of a
		// pay button.
		long id = AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L,
				"{\"order\":{\"carrierId\":103,\"shipperName\":\"张蔬\",\"consigneeName\":\"王收\",\"carriageFee\":30000,\"payType\":2}}").getLongValue("id");
		AppTestSupport.post(server, "/mobsiteApp/seller/logistics/confirmSendCar.do", 4L, "{\"id\":" + id + ",\"vehicleIds\":[901]}");
		LogisticsOrderDetailActivity detail = start(LogisticsOrderDetailActivity.class, intent(LogisticsOrderDetailActivity.class)
				.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, id));
		await("detail", () -> shown(root(detail), "确认收货") != null);
		shown(root(detail), "确认收货").performClick();
		// Waits on the stored status, since receipt is confirmed by an asynchronous request.
		await("received", () -> server.store.byId("logisticsOrders", id).getIntValue("status") == 50);
		// A fresh detail screen is started so it loads the order's new state from the server.
		LogisticsOrderDetailActivity done = start(LogisticsOrderDetailActivity.class, intent(LogisticsOrderDetailActivity.class)
				.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, id));
		await("done", () -> shown(root(done), "状态:交易完成") != null);
		ListView track = (ListView) done.findViewById(R.id.list_path);
		// The receipt becomes the third track entry, after booking and dispatch.
		assertTrue(track.getAdapter().getItem(2).toString().endsWith(" 货主已确认收货"));
	}

	@Test
	public void myFreightOrdersListsTheWaitingOrderWhoseCancelTheServerHolds() throws Exception {
		JSONObject waiting = new JSONObject();
		waiting.put("buyerId", 1);
		waiting.put("logisticsShopId", 103);
		waiting.put("carrierId", 103);
		waiting.put("carrierName", "顺达物流");
		waiting.put("shipperName", "张蔬");
		waiting.put("shipperPhone", "13800000003");
		waiting.put("consigneeName", "王收");
		waiting.put("carriageFee", 30000);
		waiting.put("status", 20);
		waiting.put("isCommented", 0);
		// Inserted straight into the store with status 20, the state the list is expected to show
		// with a 取消运单 button.
		long id = server.store.insert("logisticsOrders", waiting).getLongValue("id");
		waiting.put("orderNumber", "L" + id);
		// As MeFragment opens it from the freight orders row.
		MyLogisticsOrderActivity mine = start(MyLogisticsOrderActivity.class, intent(MyLogisticsOrderActivity.class));
		await("freight order listed", () -> shown(root(mine), "运单号:L" + id) != null);
		// the row's carrier and shipper read beside their captions
		assertTrue(AppTestSupport.hasText((View) shown(root(mine), "顺达物流").getParent(), "物流公司:"));
		assertTrue(AppTestSupport.hasText((View) shown(root(mine), "张蔬 13800000003").getParent(), "发货人:"));
		TextView cancel = shown(root(mine), "取消运单");
		cancel.performClick();
		((CommonDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
		// The server is expected to record the cancel as status 60.
		await("freight order cancelled", () -> server.store.byId("logisticsOrders", id).getIntValue("status") == 60);
		// its track then says so
		LogisticsOrderDetailActivity detail = start(LogisticsOrderDetailActivity.class, intent(LogisticsOrderDetailActivity.class)
				.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, id));
		// The cancel then shows as an entry in the detail's track list.
		await("cancelled in the track", () -> AppTestSupport.find(detail.findViewById(R.id.list_path), " 货运单已取消") != null);
	}
}
