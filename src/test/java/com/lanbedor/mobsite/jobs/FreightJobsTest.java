package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.FreightOrderActivity;
import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.FreightOrderAddressActivity;
import com.lanbedor.mobsite.FreightOrderGoodsTypeActivity;
import com.lanbedor.mobsite.MyLogisticsOrderActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Freight (logistics) orders of the buyer: booking a carrier for a goods order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FreightJobsTest extends JobTestBase {

	@After
	public void forgetTip() {
		PrefsUtil.putBoolean("choose_order", false);
	}

	/** A paid order of the buyer at the vegetable shop in Shouguang (province 370000, city 370700, region 370783). */
	private long goodsOrder() {
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("orderState", 20);
		order.put("payType", 10);
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("submitTime", System.currentTimeMillis());
		order.put("shopLocationProvinceId", 370000);
		order.put("shopLocationCityId", 370700);
		order.put("shopLocationRegionId", 370783);
		order.put("shopLocationProvinceName", "山东省");
		order.put("shopLocationCityName", "潍坊市");
		order.put("shopLocationRegionName", "寿光市");
		order.put("orderProducts", new JSONArray());
		return server.store.insert("orders", order).getLongValue("id");
	}

	/** Runs the picker the form's fragment opened and hands its result back to the form. */
	private static <T extends Activity> T picker(Activity host, Class<T> screen) {
		Intent asked = shadowOf(host).peekNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), asked.getComponent().getClassName());
		return start(screen, asked);
	}

	private static void returnTo(Activity host, Activity picker) {
		Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** The seed's carrier shop as LogisticsShopFragment's "委托运输" button passes it. */
	private static LogisticsShopItemBean carrier() {
		LogisticsShopItemBean shop = new LogisticsShopItemBean();
		shop.setCompanyId(103L);
		shop.setCompanyName("顺达物流");
		shop.setContactPhone("13800000004");
		return shop;
	}

	/** Picks the saved consignee, the send time (this hour), a fee of 300 yuan and offline payment. */
	private void consigneeTimeFeeAndPayOffline(FreightOrderActivity form) throws Exception {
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
		await("contacts", () -> contacts.getAdapter() != null && contacts.getAdapter().getCount() > contacts.getHeaderViewsCount() + contacts.getFooterViewsCount());
		shadowOf(contacts).performItemClick(contacts.getHeaderViewsCount());
		returnTo(form, consignee);

		form.findViewById(R.id.freight_order_send_time).performClick();
		Dialog time = ShadowDialog.getLatestDialog();
		time.findViewById(R.id.btn_dialog_left).performClick();
		((EditText) form.findViewById(R.id.freight_order_fee)).setText("300");
		form.findViewById(R.id.do_cash).performClick();
		await("pay methods", () -> form.findViewById(R.id.sure_pay) != null);
		form.findViewById(R.id.offline_pay).performClick();
		form.findViewById(R.id.sure_pay).performClick();
	}

	@Test
	public void booksTheCarrierForAGoodsOrderPaidOffline() throws Exception {
		long order = goodsOrder();
		FreightChooseOrderActivity choose = start(FreightChooseOrderActivity.class, intent(FreightChooseOrderActivity.class).putExtra("shop", carrier()));
		ListView orders = find(root(choose), ListView.class);
		await("goods orders", () -> orders.getAdapter().getCount() > orders.getHeaderViewsCount() + orders.getFooterViewsCount());
		shadowOf(orders).performItemClick(orders.getHeaderViewsCount());
		choose.findViewById(R.id.do_next).performClick();
		Intent next = shadowOf(choose).getNextStartedActivityForResult().intent;
		FreightOrderActivity form = start(FreightOrderActivity.class, next);

		// the shipper: the order's shop area is filled in, the rest typed
		form.findViewById(R.id.freight_order_send_layout).performClick();
		FreightOrderAddressActivity sender = picker(form, FreightOrderAddressActivity.class);
		((EditText) sender.findViewById(R.id.freight_address_name)).setText("张蔬");
		((EditText) sender.findViewById(R.id.freight_address_mobile)).setText("13800000003");
		((EditText) sender.findViewById(R.id.freight_address_detail)).setText("物流园B区8号");
		sender.findViewById(R.id.tv_haderbar_right).performClick();
		returnTo(form, sender);

		consigneeTimeFeeAndPayOffline(form);

		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		JSONObject stored = server.store.where("logisticsOrders", "buyerId", 1L).get(0);
		assertEquals("张蔬", stored.getString("shipperName"));
		assertEquals("王收", stored.getString("consigneeName"));
		assertEquals(30000, stored.getIntValue("carriageFee"));
		assertEquals(103L, stored.getLongValue("carrierId"));
		assertEquals(stored.getLong("id"), server.store.byId("orders", order).getLong("logisticsOrderId"));
	}

	@Test
	public void booksGoodsOfAChosenTypeFromATypedShipperInAPickedArea() throws Exception {
		// As FreightChooseOrderActivity goes on with no order ticked.
		FreightOrderActivity form = start(FreightOrderActivity.class, intent(FreightOrderActivity.class).putExtra("shop", carrier()));
		form.findViewById(R.id.freight_order_goods_type).performClick();
		FreightOrderGoodsTypeActivity types = picker(form, FreightOrderGoodsTypeActivity.class);
		ListView list = find(root(types), ListView.class);
		await("goods types", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
		returnTo(form, types);
		((EditText) form.findViewById(R.id.freight_order_goods_weight)).setText("500");

		form.findViewById(R.id.freight_order_send_layout).performClick();
		FreightOrderAddressActivity sender = picker(form, FreightOrderAddressActivity.class);
		((EditText) sender.findViewById(R.id.freight_address_name)).setText("张蔬");
		((EditText) sender.findViewById(R.id.freight_address_mobile)).setText("13800000003");
		((EditText) sender.findViewById(R.id.freight_address_detail)).setText("物流园B区8号");
		sender.findViewById(R.id.freight_address_province).performClick();
		// the area as CountrySelectionActivity hands it back: province, city, region
		Intent area = shadowOf(sender).getNextStartedActivityForResult().intent;
		assertEquals(CountrySelectionActivity.class.getName(), area.getComponent().getClassName());
		shadowOf(sender).receiveResult(area, Activity.RESULT_OK, new Intent()
				.putExtra("chainIds", new ArrayList<Long>(Arrays.asList(370000L, 370700L, 370783L))).putExtra("chainName", "山东省,潍坊市,寿光市"));
		sender.findViewById(R.id.tv_haderbar_right).performClick();
		returnTo(form, sender);

		consigneeTimeFeeAndPayOffline(form);
		await("freight order stored", () -> !server.store.where("logisticsOrders", "buyerId", 1L).isEmpty());
		JSONObject stored = server.store.where("logisticsOrders", "buyerId", 1L).get(0);
		assertEquals("蔬菜", stored.getString("goodsTypeName"));
		assertEquals(500, stored.getIntValue("totalWeight"));
		assertEquals("山东省潍坊市寿光市", stored.getString("shipperAddress"));
		assertEquals(370000L, stored.getLongValue("shipperProvinceId"));
		assertEquals(370700L, stored.getLongValue("shipperCityId"));
		assertEquals(370783L, stored.getLongValue("shipperRegionId"));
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
		long id = server.store.insert("logisticsOrders", waiting).getLongValue("id");
		waiting.put("orderNumber", "L" + id);
		// As MeFragment opens it from the freight orders row.
		MyLogisticsOrderActivity mine = start(MyLogisticsOrderActivity.class, intent(MyLogisticsOrderActivity.class));
		await("freight order listed", () -> shown(root(mine), "运单号:L" + id) != null);
		TextView cancel = shown(root(mine), "取消运单");
		cancel.performClick();
		((CommonDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		await("freight order cancelled", () -> server.store.byId("logisticsOrders", id).getIntValue("status") == 60);
	}
}
