package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.HelpPurchaseOrderDetailActivity;
import com.lanbedor.mobsite.InspectionServiceActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.PayWayActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.ShoppingServiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The order confirmation's inspection service: an agent shop is picked, the agreed fee handed back, and the order shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InspectionJobsTest extends JobTestBase {

	/** An agent shop like the seed's, but for the one field given. */
	private void agentShop(String name, String field, Object value) {
		JSONObject shop = (JSONObject) server.store.byId("shops", 104L).clone();
		shop.remove("id");
		shop.put("name", name);
		shop.put(field, value);
		server.store.insert("shops", shop);
	}

	/** Picks the first agent shop the inspection screen's picker lists. */
	private ShoppingServiceListActivity pickShop(InspectionServiceActivity inspection) throws Exception {
		inspection.findViewById(R.id.view_inspcetion_provider).performClick();
		ShoppingServiceListActivity shops = picker(inspection, ShoppingServiceListActivity.class);
		ListView list = find(root(shops), ListView.class);
		await("agent shops", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		returnTo(inspection, shops);
		return shops;
	}

	@Test
	public void anAgentShopPickedWithItsFeeGoesWithTheOrder() throws Exception {
		// 45 jin of cucumbers from the Shouguang vegetable shop, sold at the Shouguang market
		long cartId = server.store.insert("carts", JSON.parseObject(
				"{\"userId\":1,\"productId\":1005,\"shopId\":102,\"sku\":[],\"cartType\":1,\"amount\":45}")).getLongValue("id");
		JSONObject cart = AppTestSupport.post(server, "/mobsiteApp/cart/confirmCartInfo.do", 1L, "{\"skuCartIds\":[" + cartId + "]}");
		// agent shops that buy no vegetables, only at another market, or do no inspection
		agentShop("只代购水果", "buyCategory", Arrays.asList(1));
		agentShop("只在新发地代购", "buyMarket", Arrays.asList(3));
		agentShop("不验货代购", "buySupportCheck", 1);
		// bought on credit (cart type 2) the order hides its inspection panel, and the entry with it
		JSONObject credit = JSON.parseObject(cart.toJSONString());
		credit.put("cartType", 2);
		OrderConfirmActivity onCredit = start(OrderConfirmActivity.class, intent(OrderConfirmActivity.class).putExtra("ConfirmCartResp", credit.toJSONString()));
		boolean entryShown = true;
		for (View v = onCredit.findViewById(R.id.tv_logister_inspection); v.getParent() instanceof View; v = (View) v.getParent()) {
			entryShown &= v.getVisibility() == View.VISIBLE;
		}
		assertFalse(entryShown);
		OrderConfirmActivity confirm = start(OrderConfirmActivity.class, intent(OrderConfirmActivity.class).putExtra("ConfirmCartResp", cart.toJSONString()));
		await("pick-up person", () -> AppTestSupport.find(root(confirm), "王采购") != null);
		AppTestSupport.choose(confirm, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);

		confirm.findViewById(R.id.tv_logister_inspection).performClick();
		InspectionServiceActivity inspection = picker(confirm, InspectionServiceActivity.class);
		// no service box before a shop is picked
		assertFalse(inspection.findViewById(R.id.cb_check).isShown());
		ShoppingServiceListActivity shops = pickShop(inspection);
		// only the seed's agent shop, with what and where it buys
		assertNotNull(AppTestSupport.find(root(shops), "水果、蔬菜"));
		// each caption just before its value, and the service charge captioned
		ViewGroup row = (ViewGroup) AppTestSupport.find(root(shops), "水果、蔬菜");
		for (int[] pair : new int[][] { { R.id.tv_description_text, R.id.tv_description }, { R.id.tv_place_text, R.id.tv_place }, { R.id.tv_category_text, R.id.tv_category } }) {
			assertEquals(row.indexOfChild(row.findViewById(pair[1])) - 1, row.indexOfChild(row.findViewById(pair[0])));
		}
		assertNotNull(AppTestSupport.find(row.findViewById(R.id.tv_freight_layout), "服务费用："));
		for (String other : new String[] { "只代购水果", "只在新发地代购", "不验货代购" }) {
			assertNull(other, AppTestSupport.findEvenHidden(root(shops), other));
		}
		assertTrue(inspection.findViewById(R.id.cb_check).isShown());
		assertTrue(inspection.findViewById(R.id.cb_ship).isShown());
		((EditText) inspection.findViewById(R.id.et_inspection_fee)).setText("20");
		inspection.findViewById(R.id.btn_sure).performClick();
		returnTo(confirm, inspection);
		// pick-up chosen again, the total still counts the agreed fee
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		assertEquals("总计: 87.50元", ((TextView) confirm.findViewById(R.id.tv_order_confirm_cost_amount)).getText().toString());
		confirm.findViewById(R.id.btn_order_submit).performClick();

		// its detail shows the inspection, and the agent shop got the job
		await("order", () -> !server.store.where("orders", "buyerId", 1L).isEmpty());
		JSONObject order = server.store.where("orders", "buyerId", 1L).get(0);
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", order.getLongValue("id")));
		await("inspection service", () -> AppTestSupport.find(root(detail), "代验货") != null);
		JSONObject agentOrder = server.store.byId("agentOrders", order.getLongValue("agentOrderId"));
		assertEquals(104L, agentOrder.getLongValue("shopId"));
		assertEquals(2000L, agentOrder.getLongValue("agentAmount"));
		// and the agent order, waiting for its quote, lists the goods it serves
		HelpPurchaseOrderDetailActivity agentDetail = start(HelpPurchaseOrderDetailActivity.class,
				intent(HelpPurchaseOrderDetailActivity.class).putExtra("ek_orderid", order.getLongValue("agentOrderId")));
		await("its goods", () -> AppTestSupport.find(root(agentDetail), "寿光水果黄瓜") != null);
		// the freight picker's agent tab lists it
		FreightChooseOrderActivity choose = start(FreightChooseOrderActivity.class, intent(FreightChooseOrderActivity.class));
		choose.findViewById(R.id.rb_type_purchase).performClick();
		await("agent order to carry", () -> AppTestSupport.find(root(choose), "店铺：新发地代购服务站") != null);
	}

	@Test
	public void aDeliveryOrderIsOfferedNoShipping() throws Exception {
		// As OrderConfirmFragment opens it for an order delivered home from the Shouguang market.
		InspectionServiceActivity inspection = start(InspectionServiceActivity.class, intent(InspectionServiceActivity.class)
				.putExtra("send_way", 20).putExtra(ShoppingServiceListActivity.MARKETS_IDS_KEY, new ArrayList<Long>(Arrays.asList(2L))));
		pickShop(inspection);
		assertTrue(inspection.findViewById(R.id.cb_check).isShown());
		assertFalse(inspection.findViewById(R.id.cb_ship).isShown());
	}

	@Test
	public void aSeventhDigitTypedBeforeTheFeeLeavesIt() throws Exception {
		InspectionServiceActivity inspection = start(InspectionServiceActivity.class, intent(InspectionServiceActivity.class)
				.putExtra("send_way", 20).putExtra(ShoppingServiceListActivity.MARKETS_IDS_KEY, new ArrayList<Long>(Arrays.asList(2L))));
		pickShop(inspection);
		EditText fee = (EditText) inspection.findViewById(R.id.et_inspection_fee);
		fee.setText("123456");
		// the fee takes six digits at most: a digit typed before them is dropped, not one of them
		fee.getText().insert(0, "9");
		assertEquals("123456", fee.getText().toString());
	}
}
