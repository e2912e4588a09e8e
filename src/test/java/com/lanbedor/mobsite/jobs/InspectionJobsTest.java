package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.SaveAgentOrder;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.HelpPurchaseOrderDetailActivity;
import com.lanbedor.mobsite.InspectionServiceActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.R;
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

	@Test
	public void anAgentShopPickedWithItsFeeGoesBackToTheOrder() throws Exception {
		// As OrderConfirmFragment opens it for a self-pickup order at the Xinfadi market.
		Intent opened = intent(InspectionServiceActivity.class)
				.putExtra("send_way", 10)
				.putExtra(ShoppingServiceListActivity.MARKETS_IDS_KEY, new ArrayList<Long>(Arrays.asList(3L)));
		InspectionServiceActivity inspection = start(InspectionServiceActivity.class, opened);
		inspection.findViewById(R.id.view_inspcetion_provider).performClick();
		Intent asked = shadowOf(inspection).getNextStartedActivityForResult().intent;
		ShoppingServiceListActivity shops = start(ShoppingServiceListActivity.class, asked);
		ListView list = find(root(shops), ListView.class);
		await("agent shops", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// what and where the shop buys
		assertNotNull(AppTestSupport.find(list, "水果、蔬菜"));
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		shadowOf(inspection).receiveResult(asked, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());

		((EditText) inspection.findViewById(R.id.et_inspection_fee)).setText("20");
		inspection.findViewById(R.id.btn_sure).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(inspection).getResultCode());
		SaveAgentOrder agent = (SaveAgentOrder) shadowOf(inspection).getResultIntent().getSerializableExtra("agent_order");
		assertEquals(104L, agent.getAgentShopId().longValue());
		assertEquals("新发地代购服务站", agent.getAgentShopName());
		assertEquals(2000L, agent.getAgentFee().longValue());

		// the order confirmed with it (as OrderConfirmActivity submits it): its detail shows the inspection
		agent.setCheckService(1);
		AppTestSupport.post(server, "/mobsiteApp/order/submitOrderNew.do", 1L, "{\"payType\":20,\"deliveryType\":10,"
				+ "\"consigneeInfo\":{\"name\":\"王采购\",\"mobile\":\"13800000001\"},\"saveAgentOrderReq\":" + JSON.toJSONString(agent)
				+ ",\"orderShopInfos\":[{\"id\":102,\"orderItems\":[{\"productId\":1005,\"amount\":45,\"sku\":\"0\"}]}]}");
		JSONObject order = server.store.where("orders", "buyerId", 1L).get(0);
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", order.getLongValue("id")));
		await("inspection service", () -> AppTestSupport.find(root(detail), "代验货") != null);
		assertEquals(104L, server.store.byId("agentOrders", order.getLongValue("agentOrderId")).getLongValue("shopId"));
		// and the agent order, waiting for its quote, lists the goods it serves
		HelpPurchaseOrderDetailActivity agentOrder = start(HelpPurchaseOrderDetailActivity.class,
				intent(HelpPurchaseOrderDetailActivity.class).putExtra("ek_orderid", order.getLongValue("agentOrderId")));
		await("its goods", () -> AppTestSupport.find(root(agentOrder), "寿光水果黄瓜") != null);
	}
}
